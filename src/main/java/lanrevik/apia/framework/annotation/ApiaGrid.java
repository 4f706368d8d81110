/*
 * Runtime field annotation whose required RowGridClass names the class used for each row of the
 * annotated field.
 */
package lanrevik.apia.framework.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ApiaGrid {

	public Class<?>  RowGridClass() ;
}
