package lanrevik.apia.framework.apia.apiaInterfaces;

import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Identifier;
import com.dogma.busClass.object.Parameter;

import java.util.Collection;

/**
 * Access to environment, parameters, messages, status, notifications and language of the running
 * operation.
 */
public interface IApiaUtil {

	/**
	 * Obtiene el environment actual
	 * 
	 * @return
	 * @throws BusClassException
	 */
	public String getCurrentEnvironment() throws BusClassException;

	/**
	 * Obtiene el environment actual
	 * 
	 * @return
	 * @throws BusClassException
	 */
	public Integer getCurrentEnvironmentId() throws BusClassException;

	/**
	 * Obtiene el parametro especificado Si no existe lanza excepcion
	 * 
	 * @param position
	 * @return
	 * @throws BusClassException
	 */
	public abstract Parameter getParameter(final int position)
			throws BusClassException;

	/**
	 * Obtiene el parametro especificado Si no existe lanza excepcion
	 * 
	 * @param name
	 * @return
	 * @throws BusClassException
	 */
	public abstract Parameter getParameter(final String name)
			throws BusClassException;

	/**
	 * Obtiene la cantidad total de parametros
	 * 
	 * @return
	 */
	public abstract int getParameterCount();

	/**
	 * Crear un identificador con el prefijo, numero y sufijo dado.
	 * 
	 * @param prefix
	 * @param number
	 * @param postfix
	 * @return
	 */
	public abstract Identifier createIdentifier(String prefix, Integer number,
			String postfix);

	/**
	 * Agrega un mensaje a la lista de mensajes que seran devueltos en la
	 * respuesta al servidor Web F3en lugar de enviar una excepcion
	 * 
	 * @param message
	 */
	public abstract void addMessage(String message);

	/**
	 * Returns the messages collected through addMessage. The collection is raw, so callers cast
	 * its elements.
	 */
	public Collection getMessages();

	/**
	 * Clona un environment
	 * 
	 * @param originEnvironment
	 * @param nombreEntityStorage
	 * @param clonarUsuarios
	 * @param clonarParametros
	 * @param clonarEstados
	 * @param clonarProcesos
	 * @return
	 */
	public abstract boolean cloneEnvironment(String originEnvironment,
			String nombreEntityStorage, boolean clonarUsuarios,
			boolean clonarParametros, boolean clonarEstados,
			boolean clonarProcesos) throws BusClassException;

	/**
	 * Obtiene el mensaje de estado de la operacion actual en curso
	 * @return
	 */
	public abstract String getStatusMessage();

	/**
	 * Establece el mensaje de estado de la operacion actual en curso
	 * @param statusMessage
	 */
	public abstract void setStatusMessage(String statusMessage);

	/**
	 * Obtiene el porcentaje de progreso de la operacion actual en curso
	 * @return
	 */
	public abstract int getStatusProgress();

	/**
	 * Establece el porcentaje de progreso de la operacion actual en curso
	 * @param statusProgress
	 */
	public abstract void setStatusProgress(int statusProgress);
	
	/**
	 * Envia una notificacion de mail
	 * @param recipients Destinatarios
	 * @param subject Asunto
	 * @param body Mensaje
	 * @throws BusClassException
	 */
	public abstract void sendMailNotification(Collection recipients,
			String subject, String body) throws BusClassException;

	/**
	 * Envia una notificacion de aviso
	 * @param recipients Destinatarios
	 * @param body Mensaje
	 * @throws BusClassException
	 */	
	public abstract void sendMessageNotification(Collection recipients, String body) throws BusClassException;
	
	/**
	 * Obtiene la configuracion de lenguaje del usuario actual
	 * @return
	 */
	public abstract Integer getCurrentLanguageId();
	
	/**
	 * Verifica si la interfaz de trabajo es
	 * requerida por sistema externo (true) o
	 * se usa el framework (false)
	 * 
	 * @return
	 */
	public abstract boolean isFromMonitor();

	/**
	 * Establece si la interfaz de trabajo es
	 * requerida por sistema externo (true) o
	 * se usa el framework (false)
	 * 
	 * @param value
	 */
	public abstract void setFromMonitor(boolean value);
}
