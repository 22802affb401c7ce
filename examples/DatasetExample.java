/*
 * Builds one virtual dataset description in memory and encodes it to protostuff bytes with the
 * schema from VirtualDatasetUI.getSchema(). It then rebuilds a second object from those bytes and
 * prints the byte count, the rebuilt object and whether the two are equal. Control runs straight
 * through main, and nothing is shared beyond its local objects.
 */
import com.quarinex.dac.proto.model.dataset.Column;
import com.quarinex.dac.proto.model.dataset.ExpColumnReference;
import com.quarinex.dac.proto.model.dataset.Expression;
import com.quarinex.dac.proto.model.dataset.ExpressionType;
import com.quarinex.dac.proto.model.dataset.From;
import com.quarinex.dac.proto.model.dataset.FromTable;
import com.quarinex.dac.proto.model.dataset.FromType;
import com.quarinex.dac.proto.model.dataset.Order;
import com.quarinex.dac.proto.model.dataset.OrderDirection;
import com.quarinex.dac.proto.model.dataset.Transform;
import com.quarinex.dac.proto.model.dataset.TransformSorts;
import com.quarinex.dac.proto.model.dataset.TransformType;
import com.quarinex.dac.proto.model.dataset.VirtualDatasetState;
import com.quarinex.dac.proto.model.dataset.VirtualDatasetUI;
import com.quarinex.service.namespace.dataset.DatasetVersion;

import io.protostuff.LinkedBuffer;
import io.protostuff.ProtostuffIOUtil;

import java.util.Arrays;

/**
 * Builds a dataset version sorted on two columns, writes it with protostuff and reads it back.
 */
public class DatasetExample
{
    public static void main(String[] args)
    {
        // The state holds the source table and the two column expressions, while the ordering sits
        // in the last transform, with age listed ahead of name.
        VirtualDatasetUI dataset = new VirtualDatasetUI()
            .setName("users_by_age")
            .setFullPathList(Arrays.asList("space", "users_by_age"))
            .setVersion(new DatasetVersion("0001"))
            .setState(new VirtualDatasetState()
                .setFrom(new From(FromType.Table).setTable(new FromTable().setDatasetPath("space.users")))
                .setColumnsList(Arrays.asList(
                    new Column("name", new Expression(ExpressionType.ColumnReference).setCol(new ExpColumnReference("name"))),
                    new Column("age", new Expression(ExpressionType.ColumnReference).setCol(new ExpColumnReference("age"))))))
            .setLastTransform(new Transform(TransformType.sorts).setSorts(new TransformSorts().setColumnsList(Arrays.asList(
                new Order("age", OrderDirection.DESC),
                new Order("name", OrderDirection.ASC)))));

        // The schema decides which fields are written, and a freshly allocated LinkedBuffer is
        // scratch space used only by this call.
        byte[] bytes = ProtostuffIOUtil.toByteArray(dataset, VirtualDatasetUI.getSchema(), LinkedBuffer.allocate());
        // Reading needs a blank target first: newMessage supplies an empty instance, and mergeFrom
        // then fills it field by field from the bytes.
        VirtualDatasetUI read = VirtualDatasetUI.getSchema().newMessage();
        ProtostuffIOUtil.mergeFrom(bytes, read, VirtualDatasetUI.getSchema());

        System.out.println("wrote " + bytes.length + " bytes, read back:");
        System.out.println(read);
        System.out.println("equal to the original: " + read.equals(dataset));
    }
}
