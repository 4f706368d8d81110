/*
 * Runtime type annotation whose name is read by ApiaEntityAbstract.getApiaEntityName to identify a
 * subclass's entity.
 */
package lanrevik.apia.framework.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target({ElementType.TYPE})
public @interface ApiaEntity {
	public String name();
}
