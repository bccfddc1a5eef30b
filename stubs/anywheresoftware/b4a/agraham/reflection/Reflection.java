// Stand-in for the Reflection library used with B4A (written for this project).
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
    /** Calls a static method by class and method name, with the named parameter types. */
    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] parameterTypes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            parameterTypes[i] = Class.forName(types[i]);
        return Class.forName(className).getMethod(method, parameterTypes).invoke(null, args);
    }

    /** The live activity of a process BA. */
    public Object GetActivity(BA ba) {
        return ba.sharedProcessBA.activityBA.get().activity;
    }
}
