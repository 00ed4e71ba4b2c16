// Stand-in: the GL filter library's output transform settings (the default leaves the picture as it is).
package com.app.media.render;

public class CopyDialog {
}
