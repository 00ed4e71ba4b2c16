// Stand-in: renderer callback of the GL video-editing library (create, size, draw, destroy on its GL thread).
package app.camerax.app.gl;

public interface GlRenderer {
    void create();

    void onSizeChanged(int width, int height);

    void draw(int textureId);

    void destroy();
}
