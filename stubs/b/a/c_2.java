/*
 * Replacement for the permission helper's annotation that names the permissions a method needs
 * (not served).
 */
package b.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface c_2 {
    String[] a();
}
