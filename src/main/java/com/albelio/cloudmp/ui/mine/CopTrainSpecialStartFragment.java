/*
 * Runs one exam through three stages: welcome, questions and result. The current stage is found by
 * checking the type of getTopChildFragment. onLazyInitView requests the exam detail. The start
 * button, only while the welcome child is on top, sends a start check. loadTrainStart, reached
 * through finishExam, fetches the start data. trainStart, set through applyTrainStart, holds the
 * questions and selections that navigation, the unanswered check and submission all read, so it
 * must be set before any of them run. startCountdown runs a timer that submits the exam when it
 * ends. submitExam sends every answer, and showResult then switches the screen to the result stage
 * and stops the timer.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.TrainAnswerBean;
import com.albelio.cloudmp.bean.TrainQuestionBean;
import com.albelio.cloudmp.bean.TrainResultBean;
import com.albelio.cloudmp.bean.TrainStartBean;
import com.albelio.cloudmp.bean.TrainSubmitAnswerBean;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.TrainResultCallback;
import app.mine.callback.TrainDetailCallback;
import app.mine.callback.ExamSubmitCallback;
import app.mine.callback.TrainStartCallback;
import com.lxj.xpopup.XPopup;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 考试页面：欢迎、答题和结果
 */
public class CopTrainSpecialStartFragment extends BaseBarFragment {

    /**
     * Bundle key under which newInstance stores the exam id and initArguments reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    public TextView titleText;
    public TextView timeLabelText;
    public TextView progressLabelText;
    public TextView questionIndexView;
    public TextView questionTotalView;
    public TextView countdownText;
    public Button startButton;
    public Button prevButton;
    public Button nextButton;
    public LinearLayout resultLayout;
    public LinearLayout questionLayout;
    public ConstraintLayout bottomLayout;
    /**
     * This id is sent by loadTrainDetail, loadTrainStart and startExam. submitExam sends
     * trainStart.getExamId() instead.
     */
    public String examId;

    /**
     * This stays null until applyTrainStart runs. refreshQuestionUi, the next button,
     * checkUnanswered, submitExam and getStartBean all dereference it.
     */
    public TrainStartBean trainStart;
    /**
     * This holds the running countdown. Only cancelCountdown disposes it, and startCountdown
     * overwrites it without disposing the previous timer.
     */
    public Disposable countdownDisposable;
    /**
     * Zero-based position of the shown question. The prev and next handlers change it in step with
     * the question child, and refreshQuestionUi displays it plus one.
     */
    public int questionIndex;

    public static CopTrainSpecialStartFragment newInstance(String examId) {
        CopTrainSpecialStartFragment fragment = new CopTrainSpecialStartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, examId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cop_train_special_start;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        examId = arguments.getString(ARG_PARAM1);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setBackClickListener(v -> {
            //答题时要先提示确定退出
            if (getTopChildFragment() instanceof CopTrainCommonQuestionFragment) {
                // The first button has no action, so it only closes the dialog. The second submits
                // with failure set to true, which reaches TrainResultCallback.
                CenterHintPopupView centerHintPopupView = new CenterHintPopupView(_mActivity, "您还未完成考试，此时退出，未完成的题目将都按照错题计算，确定退出？", "继续考试", null, "退出", () -> {
                    submitExam(true);
                });
                // asCustom applies the builder's settings to the popup. Its return value is
                // unused, and show is called on the view itself.
                new XPopup.Builder(_mActivity).asCustom(centerHintPopupView);
                centerHintPopupView.show();
            } else if (getTopChildFragment() instanceof CopTrainCommonResultFragment) {
                // On the result stage, back returns to CopTrainHomeFragment instead of popping one
                // level.
                popTo(CopTrainHomeFragment.class, false);
            } else {
                pop();
            }
        });

        titleText = view.findViewById(R.id.title);
        timeLabelText = view.findViewById(R.id.time);
        progressLabelText = view.findViewById(R.id.overall_score_label);
        questionIndexView = view.findViewById(R.id.tv_question_index);
        questionTotalView = view.findViewById(R.id.tv_total_question);
        countdownText = view.findViewById(R.id.tv_left_time);
        startButton = view.findViewById(R.id.btn_start_train);
        prevButton = view.findViewById(R.id.btn_prev_question);
        nextButton = view.findViewById(R.id.btn_next_question);
        resultLayout = view.findViewById(R.id.result);
        questionLayout = view.findViewById(R.id.ll_question_container);
        bottomLayout = view.findViewById(R.id.cl_bottom);

        startButton.setOnClickListener(v -> {
            // Starting only works from the welcome stage. showResult later replaces this listener
            // entirely.
            if (getTopChildFragment() instanceof CopTrainCommonWelcomeFragment) {
                startExam();
            }
        });

        // questionIndex is decremented without a lower bound. refreshQuestionUi disables this
        // button at index 0.
        prevButton.setOnClickListener(v -> {
            if (getTopChildFragment() instanceof CopTrainCommonQuestionFragment) {
                questionIndex--;
                ((CopTrainCommonQuestionFragment) getTopChildFragment()).showPreviousQuestion();
            }
        });

        nextButton.setOnClickListener(v -> {
            if (getTopChildFragment() instanceof CopTrainCommonQuestionFragment) {
                // The last valid index is size minus one. With 5 questions, taps at indices 0 to 3
                // advance; at index 4 the tap runs checkUnanswered instead of moving.
                if (questionIndex < trainStart.getQuestions().size() - 1) {
                    questionIndex++;
                    ((CopTrainCommonQuestionFragment) getTopChildFragment()).showNextQuestion();
                } else {
                    checkUnanswered();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The exam detail is requested once, when the fragment is first lazily initialised.
        loadTrainDetail();
    }

    /**
     * 获取考试详情
     */
    public final void loadTrainDetail() {
        Map<String, Object> paramsMap = new HashMap<>(1);
        paramsMap.put("examId", examId);
        ApiObserver observer = new ApiObserver<>(_mActivity, new TrainDetailCallback(this));
        CloudApi.instance().fetchRandomTrainDetail(observer, paramsMap);
        addDisposable(observer);
    }

    /**
     * Fetches the exam's start data through TrainStartCallback. Outside code reaches this only
     * through the static finishExam.
     */
    public final void loadTrainStart() {
        Map<String, Object> paramsMap = new HashMap<>(1);
        paramsMap.put("examId", examId);
        ApiObserver observer = new ApiObserver<>(_mActivity, new TrainStartCallback(this));
        CloudApi.instance().startRandomTrain(observer, paramsMap);
        addDisposable(observer);
    }

    /**
     * Despite its name, this sends the start-check request with ExamSubmitCallback. It does not
     * set trainStart itself.
     */
    public final void startExam() {
        Map<String, Object> paramsMap = new HashMap<>(1);
        paramsMap.put("examId", examId);
        ApiObserver observer = new ApiObserver<>(_mActivity, new ExamSubmitCallback(this));
        CloudApi.instance().randomStartCheck(observer, paramsMap);
        addDisposable(observer);
    }

    /**
     * With 5 questions at index 0, this shows "1" and "/5", disables prev, and makes next blue
     * with the negative background. At index 4, next turns red with the positive background and
     * takes the submit label.
     */
    public void refreshQuestionUi() {
        questionIndexView.setText(String.valueOf(questionIndex + 1));
        questionTotalView.setText(String.format("/%d", trainStart.getQuestions().size()));
        prevButton.setEnabled(questionIndex != 0);
        final boolean lastPage = questionIndex == trainStart.getQuestions().size() - 1;
        nextButton.setText(lastPage ? "提交答卷" : "下一题");
        nextButton.setTextColor(ContextCompat.getColor(_mActivity, lastPage ? R.color.color_red : R.color.color_blue));
        nextButton.setBackgroundResource(lastPage ? R.drawable.shape_positive_button : R.drawable.shape_negative_button);
    }

    /**
     * A question counts as unanswered when none of its options is selected, including when its
     * answer list is empty. For example, 2 blank questions out of 10 give count 2 and a
     * confirmation dialog. A count of 0 submits straight away.
     */
    public final void checkUnanswered() {
        int count = 0;
        for (TrainQuestionBean train : trainStart.getQuestions()) {
            boolean hasSelect = false;
            for (TrainAnswerBean answer : train.getAnswers()) {
                if (answer.isSelect()) {
                    hasSelect = true;
                }
            }
            if (!hasSelect) {
                count++;
            }
        }
        if (count > 0) {
            String hint = String.format("您还有%d题未填写答案，直接提交将按照错题计算，是否继续提交？", count);
            // The first button submits. The second has no action, so the dialog closes and the
            // user stays on the questions.
            CenterHintPopupView popupView = new CenterHintPopupView(_mActivity, hint, "继续提交", () -> submitExam(false), "再检查一下", null);
            new XPopup.Builder(_mActivity).asCustom(popupView);
            popupView.show();
        } else {
            submitExam(false);
        }
    }

    /**
     * The failure flag only reaches TrainResultCallback; the request body is the same either way.
     * The timer is cancelled first so that its completion cannot submit a second time.
     */
    public final void submitExam(boolean failure) {
        cancelCountdown();
        Map<String, Object> paramsMap = new HashMap<>(3);
        paramsMap.put("examId", trainStart.getExamId());
        paramsMap.put("examRecordId", trainStart.getRecordId());
        List<TrainSubmitAnswerBean> answers = new ArrayList<>();
        for (TrainQuestionBean question : trainStart.getQuestions()) {
            TrainSubmitAnswerBean answer = new TrainSubmitAnswerBean();
            answer.setQuestionId(question.getId());
            StringBuilder optionCodes = new StringBuilder();
            StringBuilder optionIds = new StringBuilder();
            for (TrainAnswerBean option : question.getAnswers()) {
                if (option.isSelect()) {
                    optionCodes.append(option.getOptionCode()).append(",");
                    optionIds.append(option.getId()).append(",");
                }
            }
            // Selected options A and C with ids 11 and 13 give "A,C" and "11,13" once the trailing
            // comma is cut. A question with nothing selected leaves both fields unset but is still
            // sent with its questionId.
            if (optionCodes.length() > 0) {
                answer.setAnswerCodes(optionCodes.substring(0, optionCodes.length() - 1));
            }
            if (optionIds.length() > 0) {
                answer.setAnswerIds(optionIds.substring(0, optionIds.length() - 1));
            }
            answers.add(answer);
        }
        paramsMap.put("examAnswers", answers);
        ApiObserver observer = new ApiObserver<>(_mActivity, new TrainResultCallback(this, failure));
        CloudApi.instance().submitRandomTrainResult(observer, paramsMap);
        addDisposable(observer);
    }

    /**
     * Both branches below subtract the size of the time span, whatever its sign. With a 30-minute
     * limit and a span of 100 s either way, the limit is 1800 − 100 = 1700 seconds. An empty
     * startTime gives a span of 0, so the full limit applies.
     */
    public final void startCountdown(String startTime) {
        long seconds;
        if (StringUtils.isEmpty(startTime)) {
            seconds = 0;
        } else {
            seconds = TimeUtils.getTimeSpanByNow(startTime, 1000);
        }
        long time;
        // The limit in minutes comes from a String tag set on the countdown view. A missing or
        // non-numeric tag gives 0, so the exam is submitted as soon as the countdown starts.
        if (countdownText.getTag() instanceof String) {
            try {
                time = Integer.parseInt((String) countdownText.getTag());//分钟为单位
            } catch (Exception ex) {
                ex.printStackTrace();
                time = 0;
            }
        } else {
            time = 0;
        }
        long limitSeconds;
        if (seconds > 0) {
            limitSeconds = time * 60 - seconds;
        } else {
            limitSeconds = time * 60 + seconds;
        }
        // A negative result is clamped to zero, so the interval range never receives
        // a negative count and the exam is submitted at once.
        if (limitSeconds < 0) {
            limitSeconds = 0;
        }
        final long finalCountdown = limitSeconds;
        //倒计时
        countdownDisposable = Flowable.intervalRange(0, limitSeconds + 1, 0, 1, TimeUnit.SECONDS)
                .doOnSubscribe(subscription -> countdownText.setText(String.format(Locale.CHINA, "考试剩余时间：%s", formatDuration(finalCountdown))))
                .observeOn(AndroidSchedulers.mainThread())//在主线程执行
                .doOnNext(aLong -> countdownText.setText(String.format(Locale.CHINA, "考试剩余时间：%s", formatDuration(finalCountdown - aLong))))
                .doOnComplete(() -> submitExam(false))
                .subscribe();
    }

    /**
     * The question child renders the result only if it is on top. The layouts then switch to the
     * result view.
     */
    public final void showResult(TrainResultBean result) {
        if (getTopChildFragment() instanceof CopTrainCommonQuestionFragment) {
            ((CopTrainCommonQuestionFragment) getTopChildFragment()).showResult(result);
        }
        //显示结果，开始按钮改为退出
        bottomLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        questionLayout.setVisibility(View.GONE);
        countdownText.setVisibility(View.GONE);
        // Stopping the timer here keeps its completion from submitting again after the result is
        // shown.
        cancelCountdown();
        startButton.setText("退出");
        startButton.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_blue));
        startButton.setBackgroundResource(R.drawable.shape_negative_button);
        // The start button is reused as the exit button. From now on a tap always returns to
        // CopTrainHomeFragment.
        startButton.setOnClickListener(v -> popTo(CopTrainHomeFragment.class, false));
    }

    /**
     * For example, 125 seconds becomes "2分5秒". The input is never negative, because startCountdown
     * clamps the limit.
     */
    public final String formatDuration(long seconds) {
        long minute = seconds / 60;
        long second = seconds % 60;
        return minute + "分" + second + "秒";
    }

    public final void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * A null question list is replaced with an empty one so callers can iterate safely. trainStart
     * itself must already be set.
     */
    public TrainStartBean getStartBean() {
        if (trainStart.getQuestions() == null) {
            trainStart.setQuestions(new ArrayList<>());
        }
        return trainStart;
    }

    @Override
    public void onDestroyView() {
        // The timer is disposed before the view goes, so its completion cannot submit once the
        // fragment is torn down.
        cancelCountdown();
        super.onDestroyView();
    }

    public static void applyTrainStart(CopTrainSpecialStartFragment fragment, TrainStartBean trainStart) {
        fragment.trainStart = trainStart;
    }

    /**
     * Despite its name, this only starts loadTrainStart.
     */
    public static void finishExam(CopTrainSpecialStartFragment fragment) {
        fragment.loadTrainStart();
    }

    public static int getCurrentIndex(CopTrainSpecialStartFragment fragment) {
        return fragment.questionIndex;
    }

    public static TextView getDurationText(CopTrainSpecialStartFragment fragment) {
        return fragment.countdownText;
    }

    /**
     * These names do not match the fields. getExamLayout returns the bottom bar,
     * getQuestionCountText returns the progress label and getStartLayout returns the result
     * layout.
     */
    public static ConstraintLayout getExamLayout(CopTrainSpecialStartFragment fragment) {
        return fragment.bottomLayout;
    }

    public static TextView getQuestionCountText(CopTrainSpecialStartFragment fragment) {
        return fragment.progressLabelText;
    }

    public static LinearLayout getStartLayout(CopTrainSpecialStartFragment fragment) {
        return fragment.resultLayout;
    }

    public static TextView getTimeText(CopTrainSpecialStartFragment fragment) {
        return fragment.timeLabelText;
    }

    public static TextView getTitleText(CopTrainSpecialStartFragment fragment) {
        return fragment.titleText;
    }

    public static void showResult(CopTrainSpecialStartFragment fragment, TrainResultBean result) {
        fragment.showResult(result);
    }

    public static void startCountdown(CopTrainSpecialStartFragment fragment, String startTime) {
        fragment.startCountdown(startTime);
    }

    /**
     * This pops only this fragment. Back from the result stage instead pops to
     * CopTrainHomeFragment.
     */
    public void backToList() {
        pop();
    }
}
