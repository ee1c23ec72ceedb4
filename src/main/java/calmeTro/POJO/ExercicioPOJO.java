/*
 * Exercise kind of instructional material, stored as a row in MaterialInstrucionalPOJO's single
 * table with tipo set to "exercicio". It adds an optional equation column, and no two rows may
 * hold the same non-null equation.
 */
package calmeTro.POJO;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * JPA writes this value into the tipo column; the parent maps tipo as not insertable or updatable,
 * so setTipo does not change it.
 */
@Entity
@DiscriminatorValue("exercicio")
public class ExercicioPOJO extends MaterialInstrucionalPOJO implements Serializable {

	private static final long serialVersionUID = 8101250337124896807L;

	// ***************************************************************************//
	// ****************************** ATRIBUTOS **********************************//
	// ***************************************************************************//
	@Column(name = "equacao", length = 150, nullable = true, unique = true, updatable = true)
	private String equacao;

	// ***************************************************************************//
	// ******************************* C O N S T R U T O R ***************************//
	// ***************************************************************************//
	public ExercicioPOJO() {

	}

	/**
	 * Construtor
	 */
	public ExercicioPOJO(String equacao) {
		// descricao stays unset here, but the inherited mapping marks it non-null, so it must be
		// set before persisting.
		super();
		this.equacao = equacao;
	}

	public ExercicioPOJO(String descricao, String equacao) {
		super(descricao);
		this.equacao = equacao;
	}

	// ***************************************************************************//
	// *************************** G E T T E R _ S E T T E R ************************//
	// ***************************************************************************//

	public String getEquacao() {
		return equacao;
	}

	public void setEquacao(String equacao) {
		this.equacao = equacao;
	}

	// ***************************************************************************//
	// ********************************** T O S T R I N G //
	// ***************************************************************************//

	@Override
	public String toString() {
		// Ends with a newline and a space, so several printed exercises appear one per line.
		return "Id: " + getId() + " | Exercicio: " + getDescricao() + ", Equa\ufffd\ufffdo: " + getEquacao()
				+ "\n ";
	}

}
