// Stand-in for Vungle's com.vungle.ads.internal.downloader.DownloadRequest: a value handed between its calls.
package com.vungle.ads.internal.downloader;

public class DownloadRequest {
}
