/*
 * Checks DbHelper's queries under Robolectric against the database built from the bundled SQL
 * file: the list levels, the ordered fetch of one MCQ group, and the random fetch limited by
 * count.
 */
package aptitude.reasoning.aptitudereasoning2016.DataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import aptitude.reasoning.aptitudereasoning2016.Util.DataBean;
import aptitude.reasoning.aptitudereasoning2016.Util.NotedModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void openDb() {
        // This must run first, because fetchData and fetchDataFromTable read the static database
        // that createDb opens; false reuses an existing file.
        new DbHelper(context).createDb(false);
    }

    private static List<String> names(ArrayList<NotedModel> models) {
        return models.stream().map(NotedModel::getName).collect(Collectors.toList());
    }

    private static HashSet<String> questions(ArrayList<DataBean> data) {
        return data.stream().map(DataBean::getQuestion).collect(Collectors.toCollection(HashSet::new));
    }

    @Test
    public void eachLevelListsItsRows() {
        // Level 1 gives the categories and level 4 the MCQ groups by id, and both ignore the id
        // argument.
        assertEquals(List.of("Series", "Relations and Directions"), names(DbHelper.getStringModelFromDB(context, 1, 1)));
        assertEquals(List.of("Number Series", "Analogy", "Odd One Out"), names(DbHelper.getStringModelFromDB(context, 4, 1)));
        // Any other level, here 2, keeps only the topics of category id 2.
        assertEquals(List.of("Blood Relations", "Direction Sense"), names(DbHelper.getStringModelFromDB(context, 2, 2)));
        // TestActivity's call: every group, by name
        assertEquals(List.of("Analogy", "Number Series", "Odd One Out"), names(new DbHelper(context).fetchMainList("mcq", 1, false, "name")));
    }

    @Test
    public void fetchDataAddsEveryQuestionOfOneGroupInOrder() {
        // Group 2, Analogy, holds ten questions; the first by id is checked field by field, and
        // its right answer is stored as the letter a.
        ArrayList<DataBean> data = DbHelper.fetchData("mcq_des", new ArrayList<>(), 2);

        assertEquals(10, data.size());
        assertEquals("Book : Author :: Painting : ?", data.get(0).getQuestion());
        assertEquals("Painter", data.get(0).getAnsOne());
        assertEquals("a", data.get(0).getAns());
    }

    @Test
    public void fetchDataFromTableKeepsToItsCountAndGroup() {
        HashSet<String> groupOne = questions(DbHelper.fetchData("mcq_des", new ArrayList<>(), 1));
        ArrayList<DataBean> data = new ArrayList<>();

        // The list passed in is the one returned, so the next call on data counts these 4 rows
        // plus all 10 of group 3, which has fewer than the 15 asked.
        assertSame(data, DbHelper.fetchDataFromTable(4, data, 1));
        assertEquals(4, data.size());
        // Every randomly picked row must belong to group 1, whose full set was read just above.
        assertTrue(groupOne.containsAll(questions(data)));

        // a group with fewer rows than asked gives what it has, added after the earlier rows
        assertEquals(14, DbHelper.fetchDataFromTable(15, data, 3).size());

        // group 0 takes from every group
        ArrayList<DataBean> all = DbHelper.fetchDataFromTable(30, new ArrayList<>(), 0);
        assertEquals(30, all.size());
        // One known question from each of the three groups must be among the 30.
        assertTrue(questions(all).containsAll(List.of("2, 4, 8, 16, ?", "Hot : Cold :: Up : ?", "Which is the odd one out?")));
    }
}
