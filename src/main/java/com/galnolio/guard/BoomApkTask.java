package com.galnolio.guard;


public final class BoomApkTask implements java.lang.Runnable
{
    public BoomApkTask()
    {

    }
    
    @java.lang.Override
    public void run()
    {
        // Every failure of the reflective lookup or the call is swallowed, so run never throws
        // when the class or method is absent.
        try
        {
            final java.lang.Class<?> cls = java.lang.Class.forName("com.misarel.safecontainer.Utils");
            final java.lang.reflect.Method method = cls.getMethod("boomApk", new java.lang.Class[0]);
            // A null receiver works only because boomApk is looked up as a static method with no
            // parameters.
            method.invoke((java.lang.Object)null, new java.lang.Object[0]);
        }
        catch (java.lang.ClassNotFoundException ex) {}
        catch (java.lang.NoSuchMethodException ex2) {}
        catch (java.lang.IllegalAccessException ex3) {}
        catch (java.lang.reflect.InvocationTargetException ex4) {}
        catch (java.lang.Exception ex5) {}
    }
}
