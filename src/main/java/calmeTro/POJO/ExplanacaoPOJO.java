package calmeTro.POJO;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * Stored in the material_instrucional table, with "explanacao" in the tipo column.
 */
@Entity
@DiscriminatorValue("explanacao")

public class ExplanacaoPOJO extends MaterialInstrucionalPOJO {

	private static final long serialVersionUID = 2403270917309413519L;

	// ***************************************************************************//
	// ****************************** ATRIBUTOS **********************************//
	// ***************************************************************************//
	@Column(name = "explanacao", length = 200, nullable = true, unique = true, updatable = true)
	private String explanacao; // Conteudo Explicativo - Objetivo, Hipóteses, etc...

	// ***************************************************************************//
	// ******************************* C O N S T R U T O R ***************************//
	// ***************************************************************************//
	public ExplanacaoPOJO() {

	}

	public ExplanacaoPOJO(String descricao, String explanacao) {
		super(descricao);
		this.explanacao = explanacao;
	}

	public ExplanacaoPOJO(String explanacao) {
		// Leaves the description null, though descricao is non-null in the shared table, so set it
		// before saving.
		super();
		this.explanacao = explanacao;
	}

	// ***************************************************************************//
	// *************************** G E T T E R _ S E T T E R ************************//
	// ***************************************************************************//

	public String getExplanacao() {
		return explanacao;
	}

	public void setExplanacao(String explanacao) {
		this.explanacao = explanacao;
	}

	// ***************************************************************************//
	// ********************************** T O S T R I N G //
	// ***************************************************************************//
	@Override
	public String toString() {
		return "Id: " + getId() + " | Explanacao: " + getDescricao() + "\n ";
	}
}
