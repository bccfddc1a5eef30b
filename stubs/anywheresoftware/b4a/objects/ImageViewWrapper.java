// Stand-in for the B4A runtime's ImageViewWrapper (written for this project).
package anywheresoftware.b4a.objects;

/**
 * An empty subclass here, lacking the Bitmap and other members of B4A's ImageViewWrapper.
 */
public class ImageViewWrapper extends ViewWrapper {
}
