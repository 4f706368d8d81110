package lanrevik.apia.framework.apia.apiaInterfaces;

import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Scheduler;

import java.util.Collection;
import java.util.Date;

/**
 * 
 * Proporciona métodos para acceder al scheduler actual o a otro scheduler
 * 
 */
public interface IScheduler {

	
	/**
	 * Schedules the named business class to run from startDate, starting at initialStep, with the
	 * given parameters and description.
	 */
	public abstract boolean scheduleBusinessClass(String initialStep, Collection parameters, String nombreBC, Date startDate, String description) throws BusClassException;
	

	/**
	 * Obtiene EL scheduler actual
	 * @return
	 */
	public Scheduler getCurrentScheduler() throws BusClassException;

	/**
	 * Obtiene un Scheduler especificado
	 * @param id
	 * @return
	 * @throws BusClassException
	 */
	public Scheduler getScheduler(String id)   throws BusClassException;

	/**
	 * Obtiene todos los schedulers que satisfacen el filtro dado
	 * @param filter
	 * @return
	 * @throws BusClassException
	 */
	public  Collection findSchedulers(String filter) throws BusClassException;
	
}
