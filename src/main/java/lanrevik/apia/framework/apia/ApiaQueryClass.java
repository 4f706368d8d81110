/*
 * Query-class base whose constructor registers a new Context for the current thread.
 */
package lanrevik.apia.framework.apia;

import com.dogma.busClass.QueryAbstractClass;

public abstract class ApiaQueryClass extends QueryAbstractClass{

    public ApiaQueryClass() {
        BusinessData.setContext(new Context(this));
    }
}
