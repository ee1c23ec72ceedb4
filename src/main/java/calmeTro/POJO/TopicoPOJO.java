package calmeTro.POJO;

import calmeTro.DAO.DAOSingletonCalmeTro;
import calmeTro.JPAUtil.JpaUtilCalmeTro;
import calmeTro.PK.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * A topic's description is required and unique.
 */
@Entity
@Table(name = "topico")
@AttributeOverride(name = "descricao",
        column = @Column(length = 200, nullable = false, updatable = true, unique = true))
public class TopicoPOJO extends PrimaryKey implements Serializable {

    private static final long serialVersionUID = 7777937927953791194L;

    // ***************************************************************************//
    // ***************************** RELACIONAMENTOS ******************************//
    // ***************************************************************************//
    // Um topico é referenciado apenas por um Plano de Aula
    // mappedBy: indica que o atributo topico, no PlanoAula, referencia um TopicoPOJO
    @OneToOne(mappedBy = "topico")
    private PlanoAulaPOJO planoAula;

    //um Topico pode referenciar vários MateriaisInstrucionais
    @OneToMany(mappedBy = "topico", targetEntity = MaterialInstrucionalPOJO.class)
    private List<MaterialInstrucionalPOJO> materialInstrucional = new ArrayList<MaterialInstrucionalPOJO>();

    //Indica em que ordem os itens devem ser postos
    private Long position;

    // ***************************************************************************//
    // ******************************* C O N S T R U T O R ***************************//
    // ***************************************************************************//
    public TopicoPOJO() {

    }

    public TopicoPOJO(String descricao) {
        super(descricao);
    }

    /**
     * Stores this topic through the TopicoDAO in the thread's session, inside the caller's
     * transaction, and returns what the DAO returns.
     */
    public TopicoPOJO save() throws Exception {
        return DAOSingletonCalmeTro.getTopicoDao().save(this, JpaUtilCalmeTro.currentSession());
    }
    // ***************************************************************************//
// *************************** G E T T E R _ S E T T E R ************************//
// ***************************************************************************//

    /**
     * @return the planoaula
     */
    public PlanoAulaPOJO getPlanoAula() {
        return planoAula;
    }

    /**
     * @param planoAula the planoAula to set
     */
    public void setPlanoAula(PlanoAulaPOJO planoAula) {
        this.planoAula = planoAula;
    }

    /**
     * @return the materialInstrucional
     */
    public List<MaterialInstrucionalPOJO> getMaterialInstrucional() {
        return materialInstrucional;
    }

    /**
     * @param materialInstrucional the materialInstrucional to set
     */
    public void setMaterialInstrucional(
            List<MaterialInstrucionalPOJO> materialInstrucional) {
        this.materialInstrucional = materialInstrucional;
    }

    /**
     * @return position
     */
    public Long getPosition() {
        return position;
    }

    /**
     * Método set
     *
     * @param position
     */
    public void setPosition(Long position) {
        this.position = position;
    }

    // ***************************************************************************//
// ********************************** T O S T R I N G //
// ***************************************************************************//
    @Override
    public String toString() {
        return "Tópico [id: " + getId() + ", Descrição: " + getDescricao() + "]\n";
    }

}
