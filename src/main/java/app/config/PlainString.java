/*
 * Runtime-retained marker for method parameters; PlainStringConverterFactory converts only
 * parameters that carry it.
 */
package app.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface PlainString {
}
