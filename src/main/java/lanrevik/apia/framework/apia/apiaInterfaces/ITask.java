/*
 * Declares access to the current task, reading the current and next step numbers, assigning the
 * next step, and listing a named process's task names.
 */
package lanrevik.apia.framework.apia.apiaInterfaces;

import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Task;

import java.util.Collection;

/**
 * 
 * Proporciona métodos para acceder a la tarea (sub proceso) actual.
 * 
 */
public interface ITask {

	public  Task getCurrentTask() throws BusClassException;
	
	public  Integer getCurrentStep();
	
	public  Integer getNextStep();
	
	public  void  setNextStep(Integer step);
	
	public Collection getProcessTasksNames(String processName, boolean includeFinish) throws BusClassException;

}
