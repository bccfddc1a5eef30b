// Stand-in for the B4A runtime's PanelWrapper (written for this project).
package anywheresoftware.b4a.objects;

/**
 * An empty subclass here, lacking the AddView, LoadLayout and other members of B4A's PanelWrapper.
 */
public class PanelWrapper extends ViewWrapper {
}
