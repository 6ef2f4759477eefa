// Stand-in for io.bidmachine.ViewAdObject: a view ad's object and its process callback.
package io.bidmachine;

public class ViewAdObject {
    private final AdProcessCallback processCallback;

    public ViewAdObject(AdProcessCallback processCallback) {
        this.processCallback = processCallback;
    }

    public AdProcessCallback getProcessCallback() {
        return processCallback;
    }
}
