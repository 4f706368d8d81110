package lanrevik.apia.framework.apia.apiaInterfaces;

import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Entity;
import com.dogma.busClass.object.Identifier;
import com.dogma.busClass.object.Process;

import java.util.Collection;

/**
 * 
 * Proporciona métodos para acceder al proceso actual o a otro proceso
 * 
 */
public interface IProcess {

	
	/**
	 * Process bound to the current execution.
	 */
	public Process getCurrentProcess() throws BusClassException;

	/**
	 * Looks up by prefix, number and suffix. The readOnly overload selects the access mode.
	 */
	public Process getProcess(String prefix, Integer number, String sufix) throws BusClassException;
	
	public Process getProcess(String prefix, Integer number, String sufix,  boolean readOnly) throws BusClassException;

	/**
	 * The process name goes second, between prefix and number. Keep argument order in mind, since
	 * the overloads differ only by parameter types.
	 */
	public Process getProcess(String prefix, String name,
			Integer number, String sufix) throws BusClassException;
	
	public Process getProcess(String prefix,String name,
			Integer number, String sufix,boolean readOnly) throws BusClassException;

	/**
	 * Usa la cola de procesos que esta en "apia.queue".
	 * Crea un nuevo proceso de creacion con el nombre de proceso y el padre especificado con el identifier dado
	 * 
	 * @param processName
	 * @param entityIdentifier
	 * @param parentIdentifier
	 */
	public Process createCreationProcess(String processName, Identifier entityIdentifier, Identifier parentIdentifier) throws BusClassException;
	
	/**
	 * Usa la cola de procesos que esta en "apia.queue".
	 * Crea un nuevo proceso de creacion con el nombre de proceso
	 * @param processName
	 */	
	public Process createCreationProcess(String processName) throws BusClassException;
	

	/**
	 * Usa la cola de procesos que esta en "apia.queue".
	 * Crea un nuevo proceso de alteracion con el nombre de proceso y el padre especificado con el identifier dado
	 * 
	 * @param processName
	 * @param entity
	 * @param parentIdentifier
	 */	
	public Process createAlterationProcess(String processName, Entity entity, Identifier parentIdentifier) throws BusClassException ;

	/**
	 *  Usa la cola de procesos que esta en "apia.queue".
	 * Crea un nuevo proceso de alteracion con el nombre de proceso y el padre especificado
	 * 
	 * @param processName
	 * @param entity
	 */
	public Process createAlterationProcess(String processName, Entity entity) throws BusClassException ;

	/**
	 * 	Usa la cola de procesos que esta en "apia.queue".		
	 * Crea un nuevo proceso de anulacion con el nombre de proceso y el padre especificado con el identifier dado
	 * 
	 * @param processName
	 * @param entityProcess
	 * @param parentIdentifier
	 */
	public Process createCancelationProcess(String processName, Process entityProcess, Identifier parentIdentifier) throws BusClassException ;
	
	/**
	 * 	Usa la cola de procesos que esta en "apia.queue".		
	 * Crea un nuevo proceso de anulacion con el nombre de proceso y el padre especificado
	 * 
	 * @param processName
	 * @param entityProcess	
	 */
	public Process createCancelationProcess(String processName, Process entityProcess) throws BusClassException ;
	
	/**
	 * Raw Collection, so callers cast its elements.
	 */
	public Collection getAllProcessesNames() throws BusClassException;
}
