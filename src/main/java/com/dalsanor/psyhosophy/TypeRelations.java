package com.dalsanor.psyhosophy;

import android.content.Context;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.regex.Pattern;

/**
 *
 * Имеет методы для проверки отошений между двумя типами, а также вспомогательные
 * 
 *
 */
public final class TypeRelations {

    /**
     * Filled on the first getCompatibility call and reused afterwards. Keys are a function letter
     * plus its 1-based position in the base type and then in the pair type, with 0 when the letter
     * is absent. Values are Float.
     */
    private static Hashtable relationWeights;
    /**
     * The code of an unselected type. getCompatibility returns -1 for it and encodePair returns 0.
     */
    private static String NONE_CODE = "none"; // обозначение значения не выбираланного тика
    private static Hashtable typeNames;




    /**
     * Возвращает как число данное отношение типа engPairTypeCode к типу engBaseTypeCode
     * @param engBaseTypeCode ENG код базового типа, к которому происходит сравнение отношений
     * @param engPairTypeCode ENG код типа, к которому происходит сравнение отношений
     * @return возвращает процент общей совместимости типов, округленный до десятых,
     *          либо -1.0, если один из типов не определен
     */
    public static float getCompatibility(Context context, String engBaseTypeCode, String engPairTypeCode) {
        // This check runs before the table is loaded, so an unselected type never triggers reading
        // the table.
        if (engBaseTypeCode.equals(NONE_CODE) || engPairTypeCode.equals(NONE_CODE)) return -1;

        if (relationWeights == null) {
            relationWeights = new Hashtable();
            String lines[] = Utils.readRawLines(context, R.raw.func_rel_table);
            for (int k = 0; k < lines.length; k++) {
                // Only the first two space-separated tokens are used. Lines with one token, or
                // whose number fails to parse, are skipped without notice.
                String key[] = lines[k].split(Pattern.quote(" ")); //разделить текущую строку на лексемы по пробелам
                if (key.length > 1) try {
                    relationWeights.put(key[0], Float.parseFloat(key[1]));
                }catch (Exception e){

                }
            }
        }

        String funcNames[] = {"f", "l", "v", "e"};
        float weightSummary = 0F;

        for (int i = 0; i < 4; i++) {
            // indexOf + 1 turns the position into 1..4, or 0 if the letter is missing. For
            // example, "v" in "flve" gives 3.
            int basePos = engBaseTypeCode.indexOf(funcNames[i]) + 1;
            int pairPos = engPairTypeCode.indexOf(funcNames[i]) + 1;
            // Builds a key such as "v32". The table must hold every key built here, because a
            // missing key unboxes null and throws NullPointerException.
            float weight = (Float)relationWeights.get(funcNames[i] + basePos + pairPos);
            weightSummary += weight;
        }

        float weightAverage = weightSummary / 4;

        // ВОТ ЭТО МЯСО ПРОГРАММЫ!!111
        // (x-b)/k=y
        float z = weightAverage - 0.25F;
        float k = 0.75F;
        // Maps an average of 0.25 to 0 and 1.0 to 1. For example, 0.625 gives (0.625 - 0.25) /
        // 0.75 = 0.5.
        float y = z / k;

        // Converts to a percent with one decimal: 0.12345 becomes round(123.45) / 10 = 12.3.
        return Math.round(y * 1000F) / 10F; // округленный до десятых процента
    }


    /**
     * Возвращает сумму значений weights[i] для заданного func в заданной строке order.
     * Считаем, что weights[0] относится к ведущей позиции функции, а weights[3] - к четвертой
     */
    private static float weightOf(float[] weights, String func, String order) {
        // Returns weights[pos] when func is at position 0..3 of order, otherwise 0. At most one
        // entry is added.
        float x = 0f;
        int pos = order.indexOf(func); // тот тип оперирует основной функцией на ... позиции (-1 = аутсайдер)
        for (int i = 0; i < 4; i++) {
            if (pos == i) {
                x += weights[i]; // вес функции в текущем типе собираем
            }
        }
        return x;
    }

    /**
     * Builds a four-digit code whose digit i is the 1-based position, in the pair type, of the
     * base type's i-th letter. For example, base "flve" with pair "lfev" gives 2143.
     */
    public static int encodePair(String baseTypeCode, String pairTypeCode) {
        int ref = 0;
        if (baseTypeCode.equals(NONE_CODE) || pairTypeCode.equals(NONE_CODE)) return 0;
        int mul = 1000;
        for (int i = 0; i < 4; i++) {
            // The base code must have at least four characters for substring to succeed.
            int basePos = pairTypeCode.indexOf(baseTypeCode.substring(i, i + 1)) + 1; // позиция i-й функции базового типа в парном типе
            ref += mul * basePos;
            mul /= 10;
        }
        return ref;
    }


    /**
     * Gives +1 when the relation at the function's position is 2, -1 when it is 0, and 0 otherwise
     * or when the function is absent.
     */
    private static int countRelation(int[] relations, String func, String order) {
        int x = 0;
        int pos = order.indexOf(func); // тот тип оперирует основной функцией на ... позиции (-1 = аутсайдер)
        for (int i = 0; i < 4; i++) {
            if (relations[i] == 2 && pos == i) x += 1;
            if (relations[i] == 0 && pos == i) x -= 1;
        }
        return x;
    }


    private static String loadFuncRelation(Context context, String func, String baseTypeCode, String baseTypePairCode) {
        // Produces a key such as "page_func_rel_f12": the function letter, its position in the
        // base type, then its position in the pair type.
        String key = "page_func_rel_" + func + (baseTypeCode.indexOf(func) + 1) + (baseTypePairCode.indexOf(func) + 1);
        String s = Utils.readRawText(context, key);
        // The text's first line is wrapped in bold as a heading.
        if (s.equals("")) s = "Нет файла: " + key;
        else s = "<b>" + s.replaceFirst(Pattern.quote("\n"), "</b>\n");
        return s;
    }

    /**
     * Возвращает имя типа по его строковому коду
     * @param typeCode строковый код типа латинскими буквами
     */
    public static String getTypeName(String typeCode) {
        // The table is built once, on the first call.
        if (typeNames == null) {
            typeNames = new Hashtable<String, String>();
            typeNames.put(NONE_CODE, "Не выбрано");
            typeNames.put("flve", "ФЛВЭ (Аристипп)");
            typeNames.put("flev", "ФЛЭВ (Эпикур)");
            typeNames.put("fvle", "ФВЛЭ (Гете)");
            typeNames.put("fvel", "ФВЭЛ (Чехов)");
            typeNames.put("felv", "ФЭЛВ (Борджиа)");
            typeNames.put("fevl", "ФЭВЛ (Дюма)");

            typeNames.put("lfev", "ЛФЭВ (Бертье)");
            typeNames.put("lfve", "ЛФВЭ (Платон)");
            typeNames.put("lvfe", "ЛВФЭ (Лао-Цзы)");
            typeNames.put("lvef", "ЛВЭФ (Эйнштейн)");
            typeNames.put("lefv", "ЛЭФВ (Августин)");
            typeNames.put("levf", "ЛЭВФ (Паскаль)");

            typeNames.put("vfle", "ВФЛЭ (Наполеон)");
            typeNames.put("vfel", "ВФЭЛ (Твардовский)");
            typeNames.put("vlfe", "ВЛФЭ (Ленин)");
            typeNames.put("vlef", "ВЛЭФ (Сократ)");
            typeNames.put("vefl", "ВЭФЛ (Толстой)");
            typeNames.put("velf", "ВЭЛФ (Ахматова)");

            typeNames.put("eflv", "ЭФЛВ (Бухарин)");
            typeNames.put("efvl", "ЭФВЛ (Пушкин)");
            typeNames.put("elfv", "ЭЛФВ (Руссо)");
            typeNames.put("elvf", "ЭЛВФ (Андерсен)");
            typeNames.put("evfl", "ЭВФЛ (Пастернак)");
            typeNames.put("evlf", "ЭВЛФ (Газали)");
        }

        // Unknown codes return an empty string.
        if (typeNames.containsKey(typeCode)) {
            return (String) typeNames.get(typeCode);
        }

        return "";
    }

    /**
     * Requires exactly 24 rows whose column 1 parses as a float. After this call column 1 carries
     * "%" and no longer parses.
     */
    private static void sortAndFormat(String[][] relations) {
        // сортировка списка по убыванию значений
        Arrays.sort(relations, new DescendingPercentComparator());

        for (int i = 0; i < 24; i++) { // коэффициент округленный до сотых долей с символом "%"
            float coef = Float.parseFloat(relations[i][1]);
            // Rounds to hundredths, so 12.3456 becomes 12.35.
            coef = Math.round(coef * 100f) / 100f;
            relations[i][1] = coef + "%";
        }
    }

    /**
     * Нормализация коэффициентов типов до 100%
     * @param dropMin true - из значений вычитается минимум и они приводятся в пропорции к общей сумме,
     *                false - значения делятся на 4
     */
    private static float[] normalize(float[] coefs, boolean dropMin) {
        // поиск минимального значения
        float min = coefs[0];
        for (int i = 1; i < coefs.length; i++) {
            if (coefs[i] < min) {
                min = coefs[i];
            }
        }
        // вычитание минимального значения
        if (dropMin) for (int i = 0; i < 24; i++) {
            // This changes the caller's array in place.
            coefs[i] -= min;
        }

        // вычисление общей суммы типов
        float summary = 0;
        for (int i = 0; i < coefs.length; i++) {
            summary += coefs[i];
        }

        // приведение каждого значения к пропорции (нормали) 100%
        float[] normal = new float[24];
        for (int i = 0; i < 24; i++) {
            // With dropMin the results add up to 100: values 2, 1, 1 give 50, 25, 25. If all
            // inputs are equal, the sum is 0 and every result is NaN.
            float val = 100f * coefs[i] / (dropMin ? summary : 4f);
            normal[i] = val;
        }
        return normal;
    }

    /**
     * Index 0 is "none" and indexes 1..24 are the types. Each call returns a new array, so callers
     * may overwrite it.
     */
    public static String[] getTypeCodes() {
        return new String[]{  // английские коды типов. "none" - отрицательный случай (не выбран)
            "none", "flve", "flev", "fvle", "fvel", "felv", "fevl", "lfve", "lfev", "lvfe",
            "lvef", "lefv", "levf", "vfle", "vfel", "vlfe", "vlef", "vefl", "velf", "eflv",
            "efvl", "elfv", "elvf", "evfl", "evlf"
        };
    }

    /**
     * Вычисляет процентные отношения для каждого типа относительно выбранного
     * @param F веса позиций функции "f"
     * @param L веса позиций функции "l"
     * @param V веса позиций функции "v"
     * @param E веса позиций функции "e"
     * @return массив из списка обозначений типов и их процентного отношения к выбранному
     */
    public static String[][] computeRelationsFromFloats(float[] F, float[] L, float[] V, float[] E) {
        // Each of F, L, V and E needs at least four entries. They are copied into local arrays.
        String[][] relations = new String[24][2];  // двухмерный массив всех типов с коэффициентами совместимости
        // Пример: {{"lfve", "52.0"}, {"lefv", "23.1"}, ...}
        String[] allTypes = (String[]) Utils.dropFirst(getTypeCodes(), 0); // получение списка всех типов минус нулевой "none"
        float weightSummary[] = new float[24];

        float[] f = new float[4];
        float[] l = new float[4];
        float[] v = new float[4];
        float[] e = new float[4];
        for (int i = 0; i < 4; i ++) {
            f[i] = F[i];
            l[i] = L[i];
            v[i] = V[i];
            e[i] = E[i];
        }
        // A type's score is the sum, over the four functions, of the weight at the position that
        // function holds in that type.
        for (int i = 0; i < 24; i++) {
            // проверка отношений всех типов с текущим и суммирование их с весовыми коэффициентами
            weightSummary[i] += weightOf(f, "f", allTypes[i]);
            weightSummary[i] += weightOf(l, "l", allTypes[i]);
            weightSummary[i] += weightOf(v, "v", allTypes[i]);
            weightSummary[i] += weightOf(e, "e", allTypes[i]);
        }

        // нормализация всех типоем до 100%
        float[] normalRelations = normalize(weightSummary, true);
        for (int j = 0; j < 24; j++) {
            // The j + 1 offset skips "none", so labels line up with allTypes[j].
            relations[j][0] = getTypeCodes()[j + 1];
            relations[j][1] = "" + normalRelations[j];
        }

        sortAndFormat(relations);

        return relations;
    }
    /**
     * Вычисляет процентные отношения для каждого типа относительно выбранного
     * @param all не используется
     * @return массив из списка обозначений типов и их процентного отношения к выбранному
     */
    public static String[][] computeRelations(int[] f, int[] l, int[] v, int[] e, boolean all) {

        String[] allTypes = (String[]) Utils.dropFirst(getTypeCodes(), 0); // получение списка всех типов минус нулевой "none"
            float weightSummary[] = new float[24];

        // For each function, a relation value of 2 at its position adds 1 and a value of 0
        // subtracts 1.
        for (int i = 0; i < 24; i++) {
            // проверка отношений всех типов с текущим и суммирование их с весовыми коэффициентами
            weightSummary[i] += countRelation(f, "f", allTypes[i]);
            weightSummary[i] += countRelation(l, "l", allTypes[i]);
            weightSummary[i] += countRelation(v, "v", allTypes[i]);
            weightSummary[i] += countRelation(e, "e", allTypes[i]);
        }

        // Because the minimum is subtracted first, the lowest-scoring types end at 0%.
        float[] normalRelations = normalize(weightSummary, true);

        String[][] relations = new String[24][2];  // массив значений всех типов

        for (int i = 0; i < 24; i++) {
            relations[i][0] = getTypeCodes()[i + 1];
            relations[i][1] = "" + normalRelations[i];
        }

        sortAndFormat(relations);

        return relations;
    }

    public static int getTypeIndex(String typeCode) {
        // Returns an index into getTypeCodes, where "none" is at 0.
        return Utils.indexOf(getTypeCodes(), typeCode, true);
    }

    public static String describeRelation(Context context, String sourceType, String targetType){
        String s = "Отношения " + getTypeName(sourceType) + " с " + getTypeName(targetType) + "\n";

        if (sourceType.equals(NONE_CODE) || targetType.equals(NONE_CODE)){
            s += "Для детализации отношений должен быть установлен как ваш тип, так и тип вашего знакомого в списке.\n\n";
        }else {
            // Produces a key such as "page_relations_2143".
            String key = "page_relations_" + encodePair(sourceType, targetType);
            String page = Utils.readRawText(context, key);
            s = s + (page.equals("") ? "Нет файла: " + key
                    : "<b>" + page.replaceFirst(Pattern.quote("\n"), "</b>\n") + "\nАвтор: Участник \"Пример\" (socioforum.su)");

            s = s + "\n\n" + loadFuncRelation(context, "f", sourceType, targetType) + "\n";
            s = s + loadFuncRelation(context, "l", sourceType, targetType) + "\n";
            s = s + loadFuncRelation(context, "v", sourceType, targetType) + "\n";
            s = s + loadFuncRelation(context, "e", sourceType, targetType) + "\n\n";
        }

        s = s + ("Автор описаний межфункциональных отношений:\nАнна Примерова\nhttp://www.site.example/tabl.html");

        return s;
    }

    public static String[] getAllTypeNames() {
        String[] names = getTypeCodes();
        // Runs over all 25 entries including "none", so indexes match getTypeCodes and
        // getTypeIndex.
        for (int i = 0; i <= 24; i++) {
            names[i] = getTypeName(names[i]);
        }
        return names;
    }
}
