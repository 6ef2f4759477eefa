// Stand-in for Vungle's com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1: its deferred calls do nothing here.
package com.vungle.ads.internal.load;

public class BaseAdLoader$assetDownloadListener$1 {
    public static void a(java.io.File file, BaseAdLoader$assetDownloadListener$1 listener, com.vungle.ads.internal.downloader.DownloadRequest request, BaseAdLoader loader) {}
}
