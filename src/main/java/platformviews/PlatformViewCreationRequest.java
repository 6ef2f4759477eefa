package platformviews;

import java.nio.ByteBuffer;

/** A request from Dart to create a platform view. */
public final class PlatformViewCreationRequest {
    public final String viewType;
    public final ByteBuffer params;
    public final int viewId;
    public final int direction;

    public PlatformViewCreationRequest(String viewType, ByteBuffer params, int viewId, int direction) {
        this.viewType = viewType;
        // Stored as given, not copied, so reading it moves the position for every holder.
        this.params = params;
        this.viewId = viewId;
        this.direction = direction;
    }
}
