// Stand-in for xUtils 2's ViewUtils (not served by any registry): only the members this app calls.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Fills the handler's @ViewInject fields with the views of their ids and sets each @OnClick
 * method as the click listener of the views listed in it. Only the fields and methods declared by
 * the handler's own class are looked at; an id that is not in the tree is skipped.
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /** The activity is both the handler and the place its views are found. */
    public static void inject(Activity activity) {
        injectObject(activity, activity.getWindow().getDecorView());
    }

    /** For a view holder or a fragment: the views are found under root. */
    public static void inject(Object handler, View root) {
        injectObject(handler, root);
    }

    private static void injectObject(final Object handler, View root) {
        Class<?> type = handler.getClass();

        for (Field field : type.getDeclaredFields()) {
            ViewInject viewInject = field.getAnnotation(ViewInject.class);
            if (viewInject == null) {
                continue;
            }
            View view = root.findViewById(viewInject.value());
            if (view == null) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(handler, view);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("cannot set field " + field.getName(), e);
            }
        }

        for (final Method method : type.getDeclaredMethods()) {
            OnClick onClick = method.getAnnotation(OnClick.class);
            if (onClick == null) {
                continue;
            }
            method.setAccessible(true);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        method.invoke(handler, v);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("cannot call " + method.getName(), e);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new IllegalStateException(cause);
                    }
                }
            };
            for (int id : onClick.value()) {
                View view = root.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(listener);
                }
            }
        }
    }
}
