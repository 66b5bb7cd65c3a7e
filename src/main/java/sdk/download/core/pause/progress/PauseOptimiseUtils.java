/*
 * Maps real download progress onto a square-root curve, so that shown progress runs ahead early
 * and slows near the end. This happens only when both per-download switches read 1.
 * applyPauseOptimise overwrites currentBytes via computeOptimisedProgress, which turns bytes into
 * a whole percent, curves it with scalePercent, then turns it back into bytes.
 */
package sdk.download.core.pause.progress;

import com.ss.android.socialbase.downloader.p.vf;
import sdk.download.core.model.info.entity.IconInfo;

public class PauseOptimiseUtils {

    /**
     * 功能描述：将真实进度转换为平滑化显示进度（用于UI层）。
     * 当前启用开平方算法，使进度增长更平滑。
     *
     * @param downloadId 下载任务ID
     * @param progress 原始进度百分比
     * @return 平滑化后的进度百分比
     */
    public static int scalePercent(int downloadId, int progress) {
        // Out-of-range values pass through untouched.
        if (progress <= 0 || progress >= 100 || !isPauseOptimiseEnabled(downloadId))
            return progress;
        
        // For example, 25 becomes 10×5 = 50, 1 becomes 10, and 99 becomes 99.49, truncated to 99.
        return (int) (10 * Math.sqrt(progress));
    }

    /**
     * 功能描述：基于原始进度计算平滑化后的字节进度。
     *
     * @param downloadId 下载任务ID
     * @param bytes      当前下载字节数
     * @param total      总字节数
     * @return 平滑化后的字节进度
     */
    public static long computeOptimisedProgress(int downloadId, long bytes, long total) {
        if (!isPauseOptimiseEnabled(downloadId)) return bytes;
        if (bytes <= 0) return 0;
        if (total <= 0) return bytes;
        // For example, 250 of 1000 bytes gives 25%, which scales to 50% and returns 500, always a
        // whole percent of total.
        return total * scalePercent(downloadId, (int) (bytes * 100 / total)) / 100;
    }

    /**
     * 功能描述：判断暂停优化功能是否启用。
     * 必须同时开启伪装下载进度开关和暂停优化开关。
     *
     * @param downloadId 下载任务ID
     * @return true表示启用，false表示禁用
     */
    public static boolean isPauseOptimiseEnabled(int downloadId) {
        return vf.vf(downloadId).vf("pause_optimise_pretend_download_percent_switch", 0) == 1 &&
               vf.vf(downloadId).vf("pause_optimise_switch", 0) == 1;
    }

    /**
     * 功能描述：对下载信息对象进行暂停优化处理（主要是进度平滑化）。
     *
     * @param downloadInfo 原始下载信息
     * @return 处理后的下载信息
     */
    public static IconInfo applyPauseOptimise(IconInfo downloadInfo) {
        if (downloadInfo == null || !isPauseOptimiseEnabled((int) downloadInfo.downloadId))
            return downloadInfo;

        // Mutates the caller's object, and the same instance is returned.
        downloadInfo.currentBytes = computeOptimisedProgress(
                (int) downloadInfo.downloadId,
                downloadInfo.currentBytes,
                downloadInfo.totalBytes
        );
        return downloadInfo;
    }
}
