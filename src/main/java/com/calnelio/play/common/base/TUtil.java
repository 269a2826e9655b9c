/*
 * Creates an object from a class's generic type arguments by reflection. It climbs the superclass
 * chain to the first parameterized superclass and takes argument i. It returns a new instance made
 * with the no-arg constructor, or null when anything fails.
 */
package com.calnelio.play.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter / model named by a screen's generic type arguments.
 */
class TUtil {
    @SuppressWarnings("unchecked")
    static <T> T getT(Object o, int i) {
        Class<?> c = o.getClass();
        while (c != null) {
            Type t = c.getGenericSuperclass();
            // Stops at the first parameterized superclass: for LoginActivity extends
            // BaseActivity<LoginPresenter, LoginModel>, i=0 gives a new LoginPresenter. An
            // intermediate generic base whose arguments are type variables gives null.
            if (t instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) t).getActualTypeArguments();
                if (args.length > i && args[i] instanceof Class) {
                    try {
                        // Needs an accessible no-arg constructor. A private one, or an interface
                        // or abstract class, throws and gives null.
                        return (T) ((Class<?>) args[i]).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException | ClassCastException e) {
                        return null;
                    }
                }
                return null;
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
