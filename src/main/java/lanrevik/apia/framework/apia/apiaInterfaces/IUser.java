package lanrevik.apia.framework.apia.apiaInterfaces;

import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Profile;
import com.dogma.busClass.object.User;

import java.util.Collection;

/**
 * 
 * Proporciona métodos para acceder al usuario actual o a otro usuario
 * 
 */
public interface IUser{

	/**
	 * User running the current execution.
	 */
	public  User  getCurrentUser() throws BusClassException;
	/**
	 * Obtiene un usuario especificado
	 * @param userName
	 * @return
	 * @throws BusClassException
	 */
	public  User  getUser(String userName) throws BusClassException;

	/**
	 * Obtiene todos los perfiles del ambiente actual
	 * @return
	 * @throws BusClassException
	 */
	public Collection getProfiles() throws BusClassException;

	/**
	 * Obtiene los perfiles de un usuario
	 * @param userName
	 * @return
	 * @throws BusClassException
	 */
	public Collection getProfiles(String userName) throws BusClassException;
	
	/**
	 * Looks up a single profile by name.
	 */
	public Profile getProfile(String profileName) throws BusClassException;

	/**
	 * Crea un nuevo usuario
	 * @param username
	 * @param email
	 * @throws BusClassException
	 */
	public User createUser(String username, String password, String firstName, String lastName, String email) throws BusClassException;

	/**
	 * Crea un nuevo usuario
	 * @param username
	 * @param email
	 * @throws BusClassException
	 */
	public User createUser(String username, String password, String firstName, String lastName, String email, String language) throws BusClassException;	

	
	/**
	 * Crea un nuevo usuario
	 * @param username
	 * @param email
	 * @throws BusClassException
	 */
	public User createUser(String username, String password, String firstName, String lastName, String email, boolean isActive, String language) throws BusClassException;	


	
	// Limpieza de la cache de usuario. Util para limpiar al comienzo de cada
	// tarea que requiera mapeo de queries
	public void clearUserVariables();

	// Guarda un objeto arbitrario en la cache del usuario. Util para la
	// comunicacion entre entities
	public void setUserVariable(String name, Object value);

	// Recupera un objeto arbitrario en la cache del usuario. Util para la
	// comunicacion entre entities
	public Object getUserVariable(String name);

	// Obtiene una coleccion de usuarios en DOGMA que satisfacen el filtro dado
	public Collection findUsers(String filter) throws BusClassException;

}
