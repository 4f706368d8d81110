package lanrevik.apia.framework.apia.apiaInterfaces;

import com.dogma.busClass.BusClassException;
import com.dogma.busClass.object.Calendar;

import java.util.Collection;
import java.util.Date;

/**
 * Proporciona un conjunto de herramientas para el apia
 */
public interface IUtil {

	/**
	 * Obtiene todos los calendarios del ambiente actual
	 * @return Collection con Calendars
	 * @throws BusClassException
	 */
	public Collection getAllCalendars() throws BusClassException;

	/**
	 * @param calcStartDate
	 * @param calendarId
	 * @param time
	 * @return
	 */
	public Date calculateDurationByCalendar(final Date calcStartDate, final Integer calendarId, final int time)  throws BusClassException;
	/**
	 * Same calculation without an explicit start date.
	 */
	public Date calculateDurationByCalendar(final Integer calendarId, final int time)  throws BusClassException;
	/**
	 * Looks up a calendar by name, not by id.
	 */
	public Calendar getCalendar(String calendarName) throws BusClassException;
	
	/**
	 * @param to
	 * @param subject
	 * @param message
	 *@throws BusClassException
	 */
	public void sendMail(Collection to, String subject, String message) throws BusClassException;
	
	/**
	 * @param to
	 * @param subject
	 * @param message
	 * @param attachments
	 *@throws BusClassException
	 */
	public void sendMail(Collection to, String subject, String message, Collection attachments) throws BusClassException;

	/**
	 * @param to
	 * @param cc
	 * @param bcc
	 * @param subject
	 * @param message
	 * @param attachments
	 * @throws BusClassException
	 */
	public void sendMail(Collection to, Collection cc, Collection bcc, String subject, String message, Collection attachments) throws BusClassException;

	/**
	 * @param to
	 * @param subject
	 * @param message
	 *@throws BusClassException
	 */
	public void sendMail(String[] to, String subject, String message) throws BusClassException;
	
	/**
	 * @param to
	 * @param subject
	 * @param message
	 * @param attachments
	 *@throws BusClassException
	 */
	public void sendMail(String[] to, String subject, String message, Collection attachments) throws BusClassException;

	/**
	 * @param to
	 * @param cc
	 * @param bcc
	 * @param subject
	 * @param message
	 * @param attachments
	 * @throws BusClassException
	 */
	public void sendMail(String[] to, String[] cc, String[] bcc, String subject, String message, Collection attachments) throws BusClassException;
	
	
	/**
	 * Overloads accept either a Calendar or a calendar id. The start date and the type argument
	 * are optional.
	 */
	public abstract Date calculateCalendarDate(final Calendar calendar, final int time) throws BusClassException;	
	public abstract Date calculateCalendarDate(final Calendar calendar, final int time, final int type) throws BusClassException;
	public abstract Date calculateCalendarDate(final Calendar calendar, final Date startDate, final int time) throws BusClassException;	
	public abstract Date calculateCalendarDate(final Calendar calendar, final Date startDate, final int time, final int type) throws BusClassException;

	/**
	 * The calendar id overloads mirror the Calendar overloads above in the same parameter order.
	 */
	public abstract Date calculateCalendarDate(final Integer calendarId, final int time) throws BusClassException;
	public abstract Date calculateCalendarDate(final Integer calendarId, final int time, final int type) throws BusClassException;
	public abstract Date calculateCalendarDate(final Integer calendarId, final Date startDate, final int time) throws BusClassException;
	public abstract Date calculateCalendarDate(final Integer calendarId, final Date startDate, final int time, final int type) throws BusClassException;

	
	/**
	 * getCurrentLabelSetId does not declare BusClassException, but getCurrentLanguage does.
	 */
	public Integer getCurrentLabelSetId();
	public String getCurrentLanguage() throws BusClassException;
	
	/**
	 * Generate form Document.
	 * @param filter Filter using the libreoffice dialog.
	 * @param formId Form in which form the document is generated.
	 * @param params Parameters are BUID:value.
	 * @param filterName Name of the report used for generate the document.
	 * @param outputName Output name of the report without extension.
	 * @return Path of the generated report.
	 * @throws BusClassException 
	 */
	public abstract String generateFormsRTF(String filter, Integer formId, Collection params, String filterName, String outputName) throws BusClassException;

	
}
