/*
 * Runtime field annotation giving the two strings that stand for true and false; both are
 * required, having no defaults.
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
public @interface ApiaEntityBooleanAttribute {
	
	public String  trueValue() ;
	
	public String  falseValue() ;
}
