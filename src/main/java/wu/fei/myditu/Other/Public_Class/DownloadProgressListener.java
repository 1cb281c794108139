package wu.fei.myditu.Other.Public_Class;

public interface DownloadProgressListener {
    /**
     * 实时获得已下载的数据长度
     *
     * @param size 已下载的数据长度
     */
    public void onDownloadSize(int size);
}
