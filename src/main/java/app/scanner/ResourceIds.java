/*
 * Collects attribute resource ids into three static arrays for buttons, the camera preview and the
 * viewfinder. This order fixes each id's position in its array, so any code indexing these arrays
 * depends on it.
 */
package app.scanner;

public final class ResourceIds {
    public static final int[] buttonAttrs = new int[]{
            R.attr.zxing_autoFocusButtonTextResId,
            R.attr.zxing_autoFocusButtonVisible,
            R.attr.zxing_cameraPreview_scalePreview,
            R.attr.zxing_torchButtonTextResId
    };
    public static final int[] cameraPreviewAttrs = new int[]{
            R.attr.zxing_framingRectSize
    };
    public static final int[] viewfinderAttrs = new int[]{
            R.attr.zxing_viewfinderBackground,
            R.attr.zxing_viewfinderStrokeColor,
            R.attr.zxing_viewfinderVisible,
            R.attr.zxing_viewfinderWidth,
            R.attr.zxing_viewfinderWitdh
    };

}
