package lanrevik.apia.framework.apia.apiaInterfaces;

import com.dogma.DogmaException;
import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Entity;
import com.dogma.busClass.object.Query;
import com.dogma.vo.ExecutionVo;
import com.st.db.dataAccess.DAOException;

import java.sql.Connection;

/**
 * 
 * Proporciona métodos para acceder al ambiente de ejecución actual o al ambiente especificado
 * 
 */
public interface IDBConnection {

	/**
	 * Query bound to the current execution.
	 */
	public Query getCurrentQuery () throws BusClassException;
	/**
	 * Looks up a query by name and throws BusClassException if it cannot be obtained.
	 */
	public Query getQuery (String queryName) throws BusClassException;
	/**
	 * The readOnly flag decides the access mode for the table entity.
	 */
	public Entity getDataBaseEntityReadOnly(String prefix, String tableName, Integer number, String postfix, boolean readOnly) throws BusClassException;
	/**
	 * This overload takes no lock timeout.
	 */
	public Connection getDBConnection(String connectionName) throws BusClassException;
	/**
	 * Gets a new dbconnection from the connection pool.
	 * @param connectionName name of the connection 
	 * @param timeoutMilliseconds timeout in miliseconds to try to lock the connection
	 * @return DBConnection
	 * @throws BusClassException
	 */
	public Connection getDBConnection (String connectionName  ,  long timeoutMilliseconds ) throws BusClassException;
	/**
	 * Gets the current connection
	 * @return current connection
	 * @throws BusClassException
	 */
	public Connection getCurrentConnection() throws BusClassException;
	
	/**
	 * Unlike the other methods, this throws DAOException and DogmaException, not
	 * BusClassException.
	 */
	public ExecutionVo execute() throws DAOException, DogmaException;
	
	
}
