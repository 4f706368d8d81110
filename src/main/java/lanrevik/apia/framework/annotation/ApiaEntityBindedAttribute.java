/*
 * Runtime field annotation naming a bound attribute, with an optional target class and a flag that
 * both have defaults.
 */
package lanrevik.apia.framework.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lanrevik.apia.framework.apia.ApiaEntityAbstract;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ApiaEntityBindedAttribute {

    public String apiaAttributeBinded();

    // Defaults to the ApiaEntityAbstract base class itself when no entity class is given.
    public Class<? extends ApiaEntityAbstract> bindedClass() default ApiaEntityAbstract.class;

    public boolean isAttributeBinded() default false;

}
