/*
 * Builds the marketing-material form that submits either a development request or quality
 * feedback, with contact phone, title, description, a chosen material, up to nine photos and one
 * video. initContent binds views and registers with EventBus, and initData fills in the owner and
 * phone from stored user info. Material choice and finished video uploads come back as EventBus
 * events. Photos go picker → onActivityResult → uploadImages, and video goes picker →
 * onActivityResult → submitVideoPath → fetchVideo, with the results handled by callback objects
 * built with this fragment. submit validates the form, gathers everything into one map and posts
 * it to insertMaterialAppeal.
 */
package com.albelio.cloudmp.ui.marketing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.MaterielBean;
import com.albelio.cloudmp.bean.UploadVodEvent;
import com.albelio.cloudmp.bean.VideoBean;
import com.albelio.cloudmp.widget.popup.CustomerLoadingPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.config.UrlConfig;
import app.model.Permissions;
import app.model.PopupHelper;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.marketing.callback.MaterielDetailCallback;
import app.marketing.callback.MaterielTagListCallback;
import app.marketing.callback.MaterielResultCallback;
import app.marketing.callback.MaterielVideoCallback;
import app.marketing.callback.MaterielVideoUploadCallback;
import app.image.MediaPathUtil;
import app.image.UrlUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;

import me.yokeyword.fragmentation.SupportActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 营销资料-提交需求或质量反馈
 */
@SuppressWarnings("unchecked")
public class MaterielActionFragment extends BaseBarFragment implements BGASortableNinePhotoLayout.Delegate {
  
  /**
   * The two request codes must differ, because onActivityResult tells the image-picker result from
   * the video-picker result only by this value.
   */
  private static final int REQUEST_CODE_CHOOSE_PHOTO = 0x1001;
  private static final int REQUEST_CODE_PICK_VIDEO = 0x1002;
  
  /**
   * Read from param1. "1" shows the type row, "2" gives the development-request title and any
   * other value gives the feedback title. submit also sends it unchanged as "type".
   */
  public String type;
  /**
   * Read from param2. When it is non-empty, initData calls loadDetail for an existing record.
   */
  public String detailId;
  
  public TextView ownerView;
  public EditText phoneEdit;
  public RelativeLayout typeLayout;
  public TextView materielView;
  public EditText titleEdit;
  public EditText descEdit;
  public BGASortableNinePhotoLayout photoLayout;
  public ImageView videoCover;
  
  /**
   * Assigned only through setLoadingPopup, so it may be null. afterUploadVideo dismisses it if it
   * is set.
   */
  public CustomerLoadingPopupView loadingPopup;
  /**
   * Stays null until an upload event carries a non-empty video id. submit sends it as the only
   * element of videoList, so a later upload replaces an earlier one.
   */
  public Map<String, Object> videoInfo;
  
  /**
   * param1 and param2 are read back in initArguments as type and detailId.
   */
  public static MaterielActionFragment newInstance(String param1, String param2) {
    MaterielActionFragment fragment = new MaterielActionFragment();
    Bundle args = new Bundle();
    args.putString("param1", param1);
    args.putString("param2", param2);
    fragment.setArguments(args);
    return fragment;
  }
  
  /**
   * Handles a material posted as JSON under this tag. It finishes whatever activity is on top,
   * then stores the name as text and the code as the view's tag. submit reads that tag as
   * materialCode, so it is null if nothing was chosen.
   */
  @Subscriber(tag = "tag_materiel_item")
  private void selectMateriel(String msg) {
    ActivityUtils.getTopActivity()
        .finish();
    MaterielBean bean = GsonUtils.fromJson(msg, MaterielBean.class);
    materielView.setText(bean.getMaterialName());
    materielView.setTag(bean.getMaterialCode());
  }
  
  /**
   * Dismisses the popup whether or not the upload produced an id. With an empty id, videoInfo and
   * the cover keep their previous values. With an id, it builds the map that submit sends, using
   * type "02".
   */
  @Subscriber(tag = "tag_upload_video")
  private void afterUploadVideo(UploadVodEvent e) {
    if (loadingPopup != null) {
      loadingPopup.dismiss();
    }
    if (!StringUtils.isEmpty(e.getVideoId())) {
      videoInfo = new HashMap<>(4);
      videoInfo.put("type", "02");
      videoInfo.put("name", e.getFileName());
      videoInfo.put("videoId", e.getVideoId());
      // 显示视频缩略图
      videoCover.setImageBitmap(UrlUtils.urlToBitmap(e.getFileUrl()));
    }
  }
  
  public final void pickVideo() {
    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    startActivityForResult(intent, REQUEST_CODE_PICK_VIDEO);
  }
  
  /**
   * Sends the picked photo list through submitStringList. The response goes to
   * MaterielTagListCallback, and the observer is registered with addDisposable.
   */
  public final void uploadImages(List<String> imageUrls) {
    ApiObserver observer = new ApiObserver<>(_mActivity, new MaterielTagListCallback(this));
    CloudApi.instance().submitStringList(observer, imageUrls);
    addDisposable(observer);
  }
  
  /**
   * Creates a new VOD client on every call and gives its callback the title, the VideoBean and the
   * client itself. The title fills the VOD title, description and file name. addFile must come
   * before start so the queued file is uploaded.
   */
  public final void uploadVideo(String title, String filePath, VideoBean bean) {
    VODUploadClientImpl vodUploader = new VODUploadClientImpl(_mActivity.getApplicationContext());
    vodUploader.init(new MaterielVideoUploadCallback(this, title, bean, vodUploader));
    VodInfo vodInfo = new VodInfo();
    vodInfo.setTitle("标题：" + title);
    vodInfo.setDesc("描述：" + title);
    vodInfo.setFileName(title);
    vodUploader.addFile(filePath, vodInfo);
    vodUploader.start();
  }
  
  /**
   * picture=true leads to the image picker and false to the video picker. When the permissions are
   * missing, the same choice runs from the request's completion callback.
   */
  public final void requestMedia(boolean picture) {
    if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
      // 拍照、写外部存储空间
      openMediaPicker(picture);
    }
    else {
      Permissions.requestCameraAndStorage(() -> {
        openMediaPicker(picture);
      });
    }
  }
  
  @Override
  public void initArguments(@NonNull Bundle arguments) {
    type = arguments.getString("param1");
    detailId = arguments.getString("param2");
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.fragment_materiel_action;
  }
  
  @Override
  public void initContent(@Nullable Bundle saveInstanceState, View mContentView) {
    // Registering here and unregistering in onDestroyView keeps material and upload events from
    // reaching views that no longer exist.
    EventBus.getDefault()
        .register(this);
    setTitle("2".equals(type) ? "开发需求" : "质量反馈");
    ownerView = mContentView.findViewById(R.id.tv_owner);
    phoneEdit = mContentView.findViewById(R.id.edit_phone);
    typeLayout = mContentView.findViewById(R.id.layout_type);
    materielView = mContentView.findViewById(R.id.tv_materiel);
    titleEdit = mContentView.findViewById(R.id.edit_title);
    descEdit = mContentView.findViewById(R.id.edit_desc);
    photoLayout = mContentView.findViewById(R.id.photo_layout);
    videoCover = mContentView.findViewById(R.id.iv_cover);
    // 选择物料
    materielView.setOnClickListener(v -> {
      VdsAgent.lambdaOnClick(v);
      // The chosen material comes back through the "tag_materiel_item" subscriber, not through an
      // activity result.
      MarketMaterielActivity.launch(_mActivity, UrlConfig.GTM_SEARCH_URL);
    });
    // 添加照片
    photoLayout.setDelegate(this);
    // 选择视频
    videoCover.setOnClickListener(v -> {
      VdsAgent.lambdaOnClick(v);
      // Tapping the cover starts the video path.
      requestMedia(false);
    });
    // 提交申请
    mContentView.findViewById(R.id.btn_apply)
        .setOnClickListener(v -> {
          VdsAgent.lambdaOnClick(v);
          submit();
        });
  }
  
  @Override
  public void initData(Bundle savedInstanceState) {
    // The owner is shown as "name/abbreviation" when an abbreviation exists, so name "N" with
    // abbreviation "AB" gives "N/AB". With an empty abbreviation only the name is shown.
    String name = SpHelper.getUserInfo()
        .getName();
    String owner = StringUtils.isEmpty(SpHelper.getUserInfo()
        .getAbbreviation()) ? name : name + "/" + SpHelper.getUserInfo()
        .getAbbreviation();
    ownerView.setText(owner);
    phoneEdit.setText(SpHelper.getUserInfo()
        .getPhone());
    // The type row is visible only for type "1" and is removed from the layout otherwise.
    typeLayout.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
    if (!StringUtils.isEmpty(detailId)) {
      loadDetail();
    }
  }
  
  /**
   * Fetches the record for detailId and passes the response to MaterielDetailCallback.
   */
  public final void loadDetail() {
    ApiObserver observer = new ApiObserver<>(_mActivity, new MaterielDetailCallback(this));
    CloudApi.instance()
        .fetchMaterielDetail(observer, detailId);
    addDisposable(observer);
  }
  
  /** 提交申请 */
  public final void submit() {
    // The checks run in order: phone present, phone in mobile format, title, then description. The
    // first failure shows a toast and returns before any request is built. The material is not
    // checked, so materialCode may be null.
    if (StringUtils.isEmpty(phoneEdit.getText()
        .toString())) {
      ToastUtils.showShort("请输入联系手机号");
      return;
    }
    if (!RegexUtils.isMobileExact(phoneEdit.getText()
        .toString())) {
      ToastUtils.showShort("请输入正确手机号");
      return;
    }
    if (StringUtils.isEmpty(titleEdit.getText()
        .toString())) {
      ToastUtils.showShort("请输入标题");
      return;
    }
    if (StringUtils.isEmpty(descEdit.getText()
        .toString())) {
      ToastUtils.showShort("请输入描述");
      return;
    }
    Map<String, Object> params = new HashMap<>();
    params.put("type", type);
    params.put("title", titleEdit.getText()
        .toString());
    params.put("appealDescribe", descEdit.getText()
        .toString());
    params.put("materialCode", materielView.getTag());
    params.put("linkPhone", phoneEdit.getText()
        .toString());
    // 处理图片
    if (photoLayout.getData() != null) {
      // Each photo URL becomes a one-key map under "coverImageUrl", so two URLs give an imageList
      // of two maps. An empty photo list still sends an empty imageList.
      List<Object> images = new ArrayList<>();
      for (String url : photoLayout.getData()) {
        Map<String, Object> map = new HashMap<>();
        map.put("coverImageUrl", url);
        images.add(map);
      }
      params.put("imageList", images);
    }
    // 处理视频
    if (videoInfo != null) {
      // At most one video is sent, wrapped in a list.
      List<Map<String, Object>> videos = new ArrayList<>();
      videos.add(videoInfo);
      params.put("videoList", videos);
    }
    // 提交数据
    ApiObserver observer = new ApiObserver<>(_mActivity, new MaterielResultCallback(this));
    // The submission result is handled by MaterielResultCallback.
    CloudApi.instance()
        .insertMaterialAppeal(observer, params);
    addDisposable(observer);
  }
  
  @Override
  public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> models) {
    // Tapping the add tile requests permissions if needed and opens the image picker.
    requestMedia(true);
  }
  
  
  @Override
  public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String pModel, ArrayList<String> models) {
    // Opens the gallery at the tapped index over every current model, using the tile's image view
    // as the source view.
    PopupHelper.showImageGallery(_mActivity, (ImageView) view.findViewById(R.id.iv_item_nine_photo_photo), i, models);
  }
  
  @Override
  public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String pModel, ArrayList<String> models) {
    // Removes the tapped entry by index, which also frees a slot for pickImages' count limit.
    photoLayout.removeItem(i);
  }
  
  @Override
  public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {}
  
  public final void openMediaPicker(boolean picture) {
    // 添加图片
    if (picture) {
      pickImages();
    }
    else {
      // 选择视频
      pickVideo();
    }
  }
  
  public final void pickImages() {
    // Photos taken with the camera are saved in a "CloudMp" directory at the root of external
    // storage.
    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "CloudMp");
    BGAPhotoPickerActivity.IntentBuilder builder = new BGAPhotoPickerActivity.IntentBuilder(_mActivity);
    builder.cameraFileDir(takePhotoDir);
    // The limit is nine minus the photos already shown, so with 4 present up to 5 more can be
    // chosen.
    builder.maxChooseCount(9 - photoLayout.getData()
        .size());
    builder.pauseOnScroll(false);
    startActivityForResult(builder.build(), REQUEST_CODE_CHOOSE_PHOTO);
  }
  
  @Override
  public void onDestroyView() {
    // Unregisters before super so no event arrives while the base class tears down the view.
    EventBus.getDefault()
        .unregister(this);
    super.onDestroyView();
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick, or one that returns no Intent, is ignored.
    if (data != null && resultCode == Activity.RESULT_OK) {
      if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
        // 图片
        List<String> list = BGAPhotoPickerActivity.getSelectedPhotos(data);
        uploadImages(list);
      }
      else if (requestCode == REQUEST_CODE_PICK_VIDEO) {
        // 视频
        String selectedVideoPath = MediaPathUtil.getPathFromUri(_mActivity, data.getData());
        // The content Uri is turned into a file path before submitVideoPath, because both the name
        // and the upload use the path.
        submitVideoPath(selectedVideoPath);
      }
    }
  }
  
  /**
   * Requests video data, sending the bare file name as title and the full path as fileName.
   * MaterielVideoCallback receives the same name and path.
   */
  public final void submitVideoPath(String selectedVideoPath) {
    Map<String, Object> params = new HashMap<>(2);
    String name = getFileName(selectedVideoPath);
    params.put("title", name);
    params.put("fileName", selectedVideoPath);
    ApiObserver observer = new ApiObserver<>(_mActivity, new MaterielVideoCallback(this, name, selectedVideoPath));
    CloudApi.instance()
        .fetchVideo(observer, params);
    addDisposable(observer);
  }
  
  /**
   * Returns the text after the last "/": "/sdcard/a/clip.mp4" gives "clip.mp4". A string with no
   * slash is returned whole because start becomes 0, and a trailing slash gives "".
   */
  public final String getFileName(String s) {
    int start = s.lastIndexOf("/") + 1;
    if (start < s.length()) {
      return s.substring(start);
    }
    return "";
  }
  
  /**
   * Navigates back from the given fragment through the base class's handleBack.
   */
  public static void refresh(MaterielActionFragment fragment) {
    fragment.handleBack();
  }
  
  public static TextView getMaterielView(MaterielActionFragment fragment) {
    return fragment.materielView;
  }
  
  /**
   * Static route into uploadVideo for code that holds a fragment reference.
   */
  public static void uploadVideoFor(MaterielActionFragment fragment, String name, String selectedVideoPath, VideoBean videoBean) {
    fragment.uploadVideo(name, selectedVideoPath, videoBean);
  }
  
  public static CustomerLoadingPopupView getLoadingPopup(MaterielActionFragment fragment) {
    return fragment.loadingPopup;
  }
  
  /**
   * Stores the popup so that afterUploadVideo can dismiss it later, and returns it.
   */
  public static CustomerLoadingPopupView setLoadingPopup(MaterielActionFragment fragment, CustomerLoadingPopupView popup) {
    fragment.loadingPopup = popup;
    return fragment.loadingPopup;
  }
  
  public static BGASortableNinePhotoLayout getPhotoLayout(MaterielActionFragment fragment) {
    return fragment.photoLayout;
  }
  
  public static SupportActivity getHost(MaterielActionFragment fragment) {
    return fragment._mActivity;
  }
}
