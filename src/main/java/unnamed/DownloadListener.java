package unnamed;

/**
 * All callbacks run on DownloadManager's worker thread, not the UI thread.
 */
public interface DownloadListener {
	/**
	 * 下载完成时调用的方法
	 * @param data 返回下载到的数据
	 */
	public void downloadCompleted(byte[] data);
	/**
	 * 下载进度
	 * @param percent
	 */
	public void downloadStatus(int percent);
	public void downloadError(Exception e);
}
