package lanrevik.apia.framework.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets getAttributeFromField read name() from a field at run time. name() is the
 * entity attribute name, not the Java field name.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ApiaEntityAttribute {
	
	/**
	 * Name of attribute
	 */
	public String name();
	
	/**
	 * Type of attribute
	 */
	public ApiaType apiaType();
	
	/**
	 * Whether the attribute holds an array of values
	 */
	public boolean isArray() default false;
	
	public enum ApiaType{
		STRING,
		DATE,
		NUMBER
	}
	
}
