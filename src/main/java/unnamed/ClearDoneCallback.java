/*
 * Runs when the user confirms the WeChat delete dialog. It closes the adapter's activity, posts a
 * clean-finished event on the event bus, reports the cleaned size to statistics when it is above
 * zero, and opens the result page showing the formatted total.
 */
package unnamed;

import android.app.Activity;

import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.lorvaria.cleaner.module.home.weixin.adapter.ImageFileAdapter;
import com.lorvaria.cleaner.view.dialog.WeChatDeleteDialog;

/**
 * 清理结果展示
 */
public final class ClearDoneCallback implements WeChatDeleteDialog.ConfirmListener {
    public final ImageFileAdapter adapter;
    public final Long totalSize;

    @Override
    public final void onConfirm(boolean isChecked) {
        ((Activity) adapter.context).finish();
        EventBus.getInstance().post(new CleanFinishedEvent());
        // totalSize is unboxed here, so it must be non-null; a zero total skips the statistics
        // report but still shows the result page.
        if (totalSize > 0L) {
            CleanStatistics.reportCleanedSize(totalSize);
        }
        NewResultPageActivity.show(2, "清理完成", "微信专清", "", "已清理" + FileSizeFormatter.format(totalSize), "", adapter.context, true);
        for (int i = 0; i < 10; i++) {
        }
    }

    public ClearDoneCallback(ImageFileAdapter imageFileAdapter, Long totalSize) {
        this.adapter = imageFileAdapter;
        this.totalSize = totalSize;
    }
}
