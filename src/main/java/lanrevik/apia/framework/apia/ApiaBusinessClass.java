/*
 * Business-class base whose constructor registers a new Context for the current thread.
 */
package lanrevik.apia.framework.apia;

import com.dogma.busClass.ApiaAbstractClass;

public abstract class ApiaBusinessClass extends ApiaAbstractClass{

    public ApiaBusinessClass() {
        BusinessData.setContext(new Context(this));
    }
}
