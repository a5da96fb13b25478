/*
 * Maps one public holiday by its date. findConflicts lists the holidays between two dates, both
 * included, and findByDate the ones on a given day; the absence report in UserDetailsDAO reads the
 * same date column.
 */
package dranoTo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="PUBLIC_HOLIDAY_CALENDAR")
@NamedQueries({
	@NamedQuery(name="PublicHolidayCalendar.findConflicts", query="SELECT p FROM PublicHolidayCalendar p WHERE p.date BETWEEN :startDate AND :endDate"),
	@NamedQuery(name="PublicHolidayCalendar.findByDate", query="SELECT p FROM PublicHolidayCalendar p WHERE p.date = :date")
})
public class PublicHolidayCalendar implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Long id;

	@Temporal(TemporalType.DATE)
	private Date date;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

}
