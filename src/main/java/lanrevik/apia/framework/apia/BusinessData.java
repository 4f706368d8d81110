/*
 * Per-thread registry giving static access to the Context created when an ApiaBusinessClass or
 * ApiaQueryClass is constructed. setContext stores the object for the calling thread only, and
 * every getter returns that same object cast to the requested interface, so one Context serves
 * them all. Getters must run on the thread that did the construction.
 */
package lanrevik.apia.framework.apia;

import lanrevik.apia.framework.apia.apiaInterfaces.IApiaUtil;
import lanrevik.apia.framework.apia.apiaInterfaces.IDBConnection;
import lanrevik.apia.framework.apia.apiaInterfaces.IDefinition;
import lanrevik.apia.framework.apia.apiaInterfaces.IEntity;
import lanrevik.apia.framework.apia.apiaInterfaces.IEvent;
import lanrevik.apia.framework.apia.apiaInterfaces.IProcess;
import lanrevik.apia.framework.apia.apiaInterfaces.IScheduler;
import lanrevik.apia.framework.apia.apiaInterfaces.ITask;
import lanrevik.apia.framework.apia.apiaInterfaces.IUser;
import lanrevik.apia.framework.apia.apiaInterfaces.IUserGroup;
import lanrevik.apia.framework.apia.apiaInterfaces.IUtil;

public class BusinessData {
    /**
     * Each thread sees only its own value; get returns null on a thread that never called
     * setContext, and casting that null keeps it null.
     */
    private static ThreadLocal<Context> businessData = new ThreadLocal<Context>();

    public static void setContext(Context bd) {
        businessData.set(bd);
    }

    /**
     * Each cast succeeds only if the stored Context implements that interface; otherwise a
     * ClassCastException is thrown.
     */
    static public IProcess getProcess() {
        return (IProcess) businessData.get();
    }
    static public IEntity getEntity() {
        return (IEntity) businessData.get();
    }
    static public Context getContext() {
        return businessData.get();
    }
    static public IUtil getUtil() {
        return (IUtil) businessData.get();
    }
    static public IApiaUtil getApiaUtil() {
        return (IApiaUtil) businessData.get();
    }
    static public IUserGroup getUserGroup() {
        return (IUserGroup) businessData.get();
    }
    static public IUser getUser() {
        return (IUser) businessData.get();
    }
    static public IDBConnection getDBConnection() {
        return (IDBConnection) businessData.get();
    }
    static public IEvent getEvent() {
        return (IEvent) businessData.get();
    }
    static public IDefinition getDefinition() {
        return (IDefinition) businessData.get();
    }
    static public ITask getTask() {
        return (ITask) businessData.get();
    }
    static public IScheduler getScheduler() {
        return (IScheduler) businessData.get();
    }

}
