package lanrevik.apia.framework.apia.apiaInterfaces;

import com.dogma.busClass.object.BusClaObject;

/**
 * Proporciona información para accedar al objeto origen
 */
public interface IEvent {

	/**
	 * Devuelve el obejto origen de la notificacion al evento
	 * <p>&nbsp; </p> Ej: En el caso de notificacion de un cambio al atributo de un entity,
	 * se devolvera la instancia del entity
	 *
	 * @return
	 */
	public BusClaObject getEvtSource();
}
