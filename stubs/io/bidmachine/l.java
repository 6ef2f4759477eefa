// Stand-in for the BidMachine SDK's obfuscated API response (io.bidmachine.l): the object it destroys and its status call.
package io.bidmachine;

public class l {

    public interface Destroyable {
        void onDestroy();
    }

    public Destroyable u;
    public int status;

    public void j(int status) {
        this.status = status;
    }
}
