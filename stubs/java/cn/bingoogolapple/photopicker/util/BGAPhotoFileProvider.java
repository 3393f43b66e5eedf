// Stand-in for BGAPhotoPicker cn.bingoogolapple.photopicker.util.BGAPhotoFileProvider: the library's own FileProvider, for the
// photo helper's camera files (a FileProvider with two authorities fails to read its paths).
package cn.bingoogolapple.photopicker.util;

import android.support.v4.content.FileProvider;

public class BGAPhotoFileProvider extends FileProvider {
}
