package unnamed

import java.util.HashSet

class SelectedIds {

    var ids = HashSet<Int>()

}
