/*
 * Replacement for the permission helper's annotation that marks a class asking for runtime
 * permissions (not served).
 */
package b.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface j {
}
