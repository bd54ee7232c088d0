/*
 * Runtime method annotation with the same members as Produce: a tag array, empty by default, and
 * an EventThread defaulting to MAIN_THREAD.
 */
package app.bus;

import com.hwangjr.rxbus.thread.EventThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe2 {

    Tag[] tags() default {};

    EventThread thread() default EventThread.MAIN_THREAD;
}
