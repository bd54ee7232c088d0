/*
 * Runtime method annotation holding one string value, which falls back to DEFAULT_TAG when none is
 * given.
 */
package app.bus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Tag {

    String DEFAULT_TAG = "rxbus_default_tag";

	String value() default DEFAULT_TAG;

}
