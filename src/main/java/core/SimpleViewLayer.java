package core;

/** Something a SimpleViewRenderer holds; disposed when its view is released. */
public interface SimpleViewLayer {
    void dispose();
}
