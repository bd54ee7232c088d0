/*
 * Sets up an offscreen OpenGL ES 2 rendering target. createPbuffer builds an RGBA8888 pbuffer
 * surface and a context on the default display and makes them current on the calling thread.
 * release unbinds and destroys them and terminates the display. Each failed check in createPbuffer
 * throws a RuntimeException carrying the EGL error string.
 */
package gl;

import android.opengl.EGL14;
import android.opengl.GLUtils;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class OffscreenEglContext {

    /**
     * 日志标签
     */
    private final String tag = "HTEGLPBuffer";

    /**
     * PbufferSurface渲染
     */
    private EGL10 egl;

    /**
     * The handles start as the EGL NO_ values, and release puts them back.
     */
    private EGLContext context = EGL11.EGL_NO_CONTEXT;
    private EGLDisplay display = EGL11.EGL_NO_DISPLAY;
    private EGLSurface surface = EGL11.EGL_NO_SURFACE;

    public OffscreenEglContext() {
    }

    public void release() {

        // egl is set only by createPbuffer, so calling release before it does nothing.
        if (this.egl == null)
            return;

        // Unbinds first, so the context and surface are no longer current when they are destroyed.
        this.egl.eglMakeCurrent(display, EGL11.EGL_NO_SURFACE, EGL11.EGL_NO_SURFACE, EGL11.EGL_NO_CONTEXT);
        this.egl.eglDestroyContext(display, context);
        this.egl.eglDestroySurface(display, surface);
        this.egl.eglTerminate(display);
        display = EGL11.EGL_NO_DISPLAY;
        surface = EGL11.EGL_NO_SURFACE;
        context = EGL11.EGL_NO_CONTEXT;
    }

    public void createPbuffer(int width, int height) {

        egl = (EGL10) EGLContext.getEGL();

        display = egl.eglGetDisplay(EGL11.EGL_DEFAULT_DISPLAY);
        if (display == EGL11.EGL_NO_DISPLAY) {
            throw new RuntimeException("eglGetDisplay failed : "
                    + GLUtils.getEGLErrorString(egl.eglGetError()));

        }

        // eglInitialize writes the major and minor EGL version into this array.
        int versions[] = new int[2];
        if (!egl.eglInitialize(display, versions)) {
            throw new RuntimeException("eglInitialize failed : " +
                    GLUtils.getEGLErrorString(egl.eglGetError()));
        }

        int configsCount[] = new int[1];
        // Asks for a single config; configs[0] is used for both the context and the surface.
        EGLConfig configs[] = new EGLConfig[1];
        int configSpec[] = new int[]{
                EGL11.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL11.EGL_SURFACE_TYPE, EGL11.EGL_PBUFFER_BIT,
                EGL11.EGL_RED_SIZE, 8,
                EGL11.EGL_GREEN_SIZE, 8,
                EGL11.EGL_BLUE_SIZE, 8,
                EGL11.EGL_ALPHA_SIZE, 8,
                EGL11.EGL_NONE
        };
        if (!egl.eglChooseConfig(display, configSpec, configs, 1, configsCount)) {
            throw new RuntimeException("eglChooseConfig failed : " +
                    GLUtils.getEGLErrorString(egl.eglGetError()));
        }

        int[] attrib_list = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};

        // context is EGL_NO_CONTEXT on a first call or after release, so the new context then
        // shares no GL objects.
        context = egl.eglCreateContext(display, configs[0], context, attrib_list);

        int surfaceAttribList[] = new int[]{
                EGL11.EGL_WIDTH, width,
                EGL11.EGL_HEIGHT, height,
                EGL11.EGL_NONE
        };
        // The pbuffer is width by height pixels.
        surface = egl.eglCreatePbufferSurface(display, configs[0], surfaceAttribList);

        if (surface == null || surface == EGL11.EGL_NO_SURFACE) {
            throw new RuntimeException("eglCreatePbufferSurface failed : " +
                    GLUtils.getEGLErrorString(egl.eglGetError()));
        }

        // Binds the context to the thread running this method, so GL calls must come from that
        // thread.
        if (!egl.eglMakeCurrent(display, surface, surface, context)) {
            throw new RuntimeException("eglMakeCurrent failed : " +
                    GLUtils.getEGLErrorString(egl.eglGetError()));
        }
    }

}
