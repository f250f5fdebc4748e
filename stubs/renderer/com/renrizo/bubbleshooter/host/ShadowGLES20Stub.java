/*
 * Renderer stand-in (there is no GPU here): Robolectric's GLES20 calls do nothing, and this adds
 * the answers libGDX asks for, a GL ES 2.0 version and shaders and programs that compile and link.
 */
package com.renrizo.bubbleshooter.host;

import android.opengl.GLES20;
import java.nio.IntBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGLES20Stub extends ShadowGLES20 {

    @Implementation
    protected static String glGetString(int name) {
        return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        if (pname == GLES20.GL_COMPILE_STATUS) {
            params.put(params.position(), 1);
        }
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        if (pname == GLES20.GL_LINK_STATUS) {
            params.put(params.position(), 1);
        }
    }
}
