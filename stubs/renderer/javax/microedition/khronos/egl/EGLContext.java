/*
 * Stand-in for Android's EGL entry (there is no GPU or EGL driver here), placed on the test class
 * path ahead of android-all. getEGL() gives an EGL10 that does nothing: it reports one config,
 * answers true for every boolean call, 0 for every int and null for the rest.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[]{EGL10.class}, (proxy, method, args) -> {
                if (method.getName().equals("eglChooseConfig") && args[4] instanceof int[]) {
                    ((int[]) args[4])[0] = 1;
                }
                Class<?> type = method.getReturnType();
                return type == boolean.class ? Boolean.TRUE : type == int.class ? Integer.valueOf(0) : null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
