// Renderer stand-in (Robolectric has no EGL or GLES): a GL that answers like a driver with no screen,
// and the GL thread's part: the surface once, which creates the game, then one frame per call.
package headless;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Frames {
	private static final InvocationHandler DRIVER = (proxy, method, args) -> {
		Class<?> type = method.getReturnType();
		if (args != null) {
			for (Object arg : args) {
				if (arg instanceof IntBuffer) {
					((IntBuffer) arg).put(((IntBuffer) arg).position(), 1);
				}
			}
		}
		if (type == int.class) {
			return 1;
		}
		if (type == String.class) {
			return "OpenGL ES 2.0";
		}
		return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
	};

	private static final Object GL = Proxy.newProxyInstance(Frames.class.getClassLoader(),
			new Class<?>[] { GL20.class, GL10.class }, DRIVER);

	public static void start(int width, int height) {
		Gdx.graphics.setGL20((GL20) GL);
		((AndroidGraphics) Gdx.graphics).onSurfaceChanged((GL10) GL, width, height);
	}

	public static void draw(int frames) {
		for (int i = 0; i < frames; i++) {
			((AndroidGraphics) Gdx.graphics).onDrawFrame((GL10) GL);
		}
	}
}
